/*
 * Builds the life tab of the scan screen. Its steps match the learning tab: it inflates
 * tab_scan_fragment_life, wires a TabScanFragmentLifeBinding by hand from views found by ID, and
 * attaches eight listeners from app.tabscan.life.listeners, each built with this fragment. Every
 * way of opening the camera goes through openPhotoGraph, which starts PhotoGraphActivity with the
 * chosen mode and the fixed origin HOME_TAB. The binding exists only after onCreateView has run.
 */
package com.cf.jgpdf.modules.tabscan.life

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
import com.cf.jgpdf.databinding.TabScanFragmentLifeBinding
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity
import app.tabscan.life.listeners.AccountBookClickListener as LifeAccountBookClickListener
import app.tabscan.life.listeners.BankCardClickListener as LifeBankCardClickListener
import app.tabscan.life.listeners.DefaultModeClickListener as LifeDefaultModeClickListener
import app.tabscan.life.listeners.TalroTorClickListener as LifeTalroTorClickListener
import app.tabscan.life.listeners.DriverLicenseClickListener as LifeDriverLicenseClickListener
import app.tabscan.life.listeners.IdCardClickListener as LifeIdCardClickListener
import app.tabscan.life.listeners.PhotoMovieTicketClickListener as LifePhotoMovieTicketClickListener
import app.tabscan.life.listeners.SmallTicketClickListener as LifeSmallTicketClickListener

class LifeFragment : Fragment() {

    /**
     * Accessing this before onCreateView throws UninitializedPropertyAccessException. After
     * onDestroyView it still holds the previous binding.
     */
    lateinit var viewBinding: TabScanFragmentLifeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No parent is passed and attachToRoot is false, so the host attaches the returned view.
        // The layout's root has to be a NestedScrollView for the cast on the next line, or it
        // throws ClassCastException.
        val view = inflater.inflate(R.layout.tab_scan_fragment_life, null, false)
        // The argument order must match the constructor of TabScanFragmentLifeBinding, since
        // nothing here maps arguments by name. Any absent view aborts creation with a
        // NullPointerException whose message names it.
        viewBinding = TabScanFragmentLifeBinding(
            view as NestedScrollView,
            view.findViewById<Space>(R.id.bottom_space)
                ?: throw NullPointerException("Missing required view with ID: bottomSpace"),
            view.findViewById<AlphaImageView>(R.id.tab_scan_account_book)
                ?: throw NullPointerException("Missing required view with ID: tabScanAccountBook"),
            view.findViewById<AlphaLinearLayout>(R.id.tab_scan_bank_card)
                ?: throw NullPointerException("Missing required view with ID: tabScanBankCard"),
            view.findViewById<AlphaImageView>(R.id.tab_scan_doc_convert_banner)
                ?: throw NullPointerException("Missing required view with ID: tabScanTalroTorBanner"),
            view.findViewById<TextView>(R.id.tab_scan_doc_convert_title)
                ?: throw NullPointerException("Missing required view with ID: tabScanTalroTorTitle"),
            view.findViewById<AlphaLinearLayout>(R.id.tab_scan_driver_license)
                ?: throw NullPointerException("Missing required view with ID: tabScanDriverLicense"),
            view.findViewById<AlphaImageView>(R.id.tab_scan_id_card)
                ?: throw NullPointerException("Missing required view with ID: tabScanIdCard"),
            view.findViewById<AlphaImageView>(R.id.tab_scan_move_ticket)
                ?: throw NullPointerException("Missing required view with ID: tabScanMoveTicket"),
            view.findViewById<AlphaLinearLayout>(R.id.tab_scan_other)
                ?: throw NullPointerException("Missing required view with ID: tabScanOther"),
            view.findViewById<AlphaLinearLayout>(R.id.tab_scan_small_ticket)
                ?: throw NullPointerException("Missing required view with ID: tabScanSmallTicket"),
        )

        /** Click Events **/
        viewBinding.imageViewThird.setOnClickListener(LifeIdCardClickListener(this))
        // Each listener holds a reference to this fragment. Assigning a second listener to the
        // same view would silently replace the first, so each binding field is set just once.
        viewBinding.imageViewFourth.setOnClickListener(LifePhotoMovieTicketClickListener(this))
        viewBinding.imageViewFirst.setOnClickListener(LifeAccountBookClickListener(this))
        viewBinding.linearLayoutFirst.setOnClickListener(LifeBankCardClickListener(this))
        viewBinding.linearLayoutFourth.setOnClickListener(LifeSmallTicketClickListener(this))
        viewBinding.linearLayoutSecond.setOnClickListener(LifeDriverLicenseClickListener(this))
        viewBinding.linearLayoutThird.setOnClickListener(LifeDefaultModeClickListener(this))
        viewBinding.imageViewSecond.setOnClickListener(LifeTalroTorClickListener(this))

        // Returns the inflated NestedScrollView through the binding, which is the view the
        // fragment displays.
        return viewBinding.root
    }

    companion object {
        /** Open photoGraph from specific mode **/
        @JvmStatic
        fun openPhotoGraphFrom(from: LifeFragment, mode: Mode.PictureMode) {
            // Static entry for Java through @JvmStatic. It only forwards to the instance method of
            // the fragment passed in.
            from.openPhotoGraph(mode)
        }

        /** Open photoGraph, using file scan mode by default **/
        @JvmStatic
        fun openPhotoGraphWithDefault(
            from: LifeFragment,
            mode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN
        ) {
            // Kotlin callers may omit mode and get FILE_SCAN. Java callers see one static method
            // with both parameters, because no @JvmOverloads is present.
            from.openPhotoGraph(mode)
        }
    }

    /** Open PhotoGraph Activity **/
    fun openPhotoGraph(mode: Mode.PictureMode) {
        // When the fragment has no activity, for example before attach or after detach, let is
        // skipped and nothing starts.
        this.activity?.let {
            // Mode varies per caller, but the origin is fixed to HOME_TAB for every launch from
            // this tab.
            PhotoGraphActivity.startTakePicture(it, mode, Mode.PictureFrom.HOME_TAB)
        }
    }

    override fun onDestroyView() {
        // Only calls through to the superclass, so viewBinding remains pointing at the destroyed
        // views until a new onCreateView.
        super.onDestroyView()
    }

}
