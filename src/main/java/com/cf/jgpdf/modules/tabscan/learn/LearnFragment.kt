/*
 * Builds the life tab of the scan screen. onCreateView inflates a fixed layout and fills a
 * TabScanFragmentLearnBinding by hand from views it looks up by ID. It then gives eight of those
 * views click listeners from app.tabscan.learn.listeners, each constructed with this fragment. The
 * companion helpers and openPhotoGraph all end in one call, PhotoGraphActivity.startTakePicture,
 * which is always tagged with Mode.PictureFrom.HOME_TAB. viewBinding is assigned only inside
 * onCreateView, so that must run before anything reads the field.
 */
package com.cf.jgpdf.modules.tabscan.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.widget.AlphaImageView
import com.cf.jgpdf.common.ui.widget.AlphaLinearLayout
import com.cf.jgpdf.databinding.TabScanFragmentLearnBinding
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity
import app.tabscan.learn.listeners.ArtPaintingClickListener as LearnArtPaintClickListener
import app.tabscan.learn.listeners.BlackboardClickListener as LearnBlackboardClickListener
import app.tabscan.learn.listeners.CertificateClickListener as LearnCertificateClickListener
import app.tabscan.learn.listeners.DefaultModeClickListener as LearnDefaultModeClickListener
import app.tabscan.learn.listeners.DiaryDraftClickListener as LearnDiaryDraftClickListener
import app.tabscan.learn.listeners.TalroTorClickListener as LearnTalroTorClickListener
import app.tabscan.learn.listeners.NotesClickListener as LearnNotesClickListener
import app.tabscan.learn.listeners.TeachingClickListener as LearnTeachingClickListener

class LearnFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException. Nothing in this class clears it afterwards.
     */
    lateinit var viewBinding: TabScanFragmentLearnBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params are not resolved against container
        // and the view is not attached here; the fragment host attaches the returned view. The
        // root must be a NestedScrollView, or the cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.tab_scan_fragment_learn, null, false)
        // Arguments are positional and must follow the binding constructor's parameter order. Each
        // lookup that comes back null throws a NullPointerException with a message, so a layout
        // that drops one of these IDs fails while the view is built, not later on a click.
        viewBinding = TabScanFragmentLearnBinding(
            view as NestedScrollView,
            view.findViewById<Space>(R.id.bottom_space)
                ?: throw NullPointerException("Missing required view with ID: bottomSpace"),
            view.findViewById<AlphaLinearLayout>(R.id.tab_scan_art_painting)
                ?: throw NullPointerException("Missing required view with ID: tabScanArtPainting"),
            view.findViewById<AlphaImageView>(R.id.tab_scan_blackboard)
                ?: throw NullPointerException("Missing required view with ID: tabScanBlackboard"),
            view.findViewById<AlphaLinearLayout>(R.id.tab_scan_certificate)
                ?: throw NullPointerException("Missing required view with ID: tabScanCertificate"),
            view.findViewById<AlphaLinearLayout>(R.id.tab_scan_diary_draft)
                ?: throw NullPointerException("Missing required view with ID: tabScanDiaryDraft"),
            view.findViewById<AlphaImageView>(R.id.tab_scan_doc_convert_banner)
                ?: throw NullPointerException("Missing required view with ID: tabScanTalroTorBanner"),
            view.findViewById<TextView>(R.id.tab_scan_doc_convert_title)
                ?: throw NullPointerException("Missing required view with ID: tabScanTalroTorTitle"),
            view.findViewById<AlphaImageView>(R.id.tab_scan_notes)
                ?: throw NullPointerException("Missing required view with ID: tabScanNotes"),
            view.findViewById<AlphaLinearLayout>(R.id.tab_scan_other)
                ?: throw NullPointerException("Missing required view with ID: tabScanOther"),
            view.findViewById<AlphaImageView>(R.id.tab_scan_teaching)
                ?: throw NullPointerException("Missing required view with ID: tabScanTeaching"),
        )

        /** Click Events **/
        viewBinding.imageViewFourth.setOnClickListener(LearnTeachingClickListener(this))
        // Every listener receives this fragment. A view keeps only one click listener, so a second
        // setOnClickListener call on the same binding field would replace the first.
        viewBinding.imageViewThird.setOnClickListener(LearnNotesClickListener(this))
        viewBinding.imageViewFirst.setOnClickListener(LearnBlackboardClickListener(this))
        viewBinding.linearLayoutSecond.setOnClickListener(LearnCertificateClickListener(this))
        viewBinding.linearLayoutFirst.setOnClickListener(LearnArtPaintClickListener(this))
        viewBinding.linearLayoutThird.setOnClickListener(LearnDiaryDraftClickListener(this))
        viewBinding.linearLayoutFourth.setOnClickListener(LearnDefaultModeClickListener(this))
        viewBinding.imageViewSecond.setOnClickListener(LearnTalroTorClickListener(this))

        // The binding root is the same view that was inflated and cast above, so the whole scroll
        // view is what the fragment shows.
        return viewBinding.root
    }

    companion object {
        /** Open photoGraph from specific mode **/
        @JvmStatic
        fun openPhotoGraphFrom(from: LearnFragment, mode: Mode.PictureMode) {
            // @JvmStatic makes this a static method for Java callers. The work is just the
            // instance call on the given fragment.
            from.openPhotoGraph(mode)
        }

        /** Open photoGraph, using file scan mode by default **/
        @JvmStatic
        fun openPhotoGraphWithDefault(
            from: LearnFragment,
            mode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN
        ) {
            // The FILE_SCAN default applies only when Kotlin callers leave out mode. Without
            // @JvmOverloads, Java sees a single two-argument method and must pass mode itself.
            // Apart from that, it behaves like openPhotoGraphFrom.
            from.openPhotoGraph(mode)
        }
    }

    /** Open PhotoGraph Activity **/
    fun openPhotoGraph(mode: Mode.PictureMode) {
        // activity is null while the fragment is not attached to one, and in that case the call
        // does nothing and raises no error.
        this.activity?.let {
            // The origin passed is HOME_TAB whatever mode arrives, so the photo screen cannot tell
            // which tab or button launched it.
            PhotoGraphActivity.startTakePicture(it, mode, Mode.PictureFrom.HOME_TAB)
        }
    }

    override fun onDestroyView() {
        // Adds nothing to the superclass. viewBinding keeps referring to the old view tree until
        // the next onCreateView replaces it.
        super.onDestroyView()
    }
}
