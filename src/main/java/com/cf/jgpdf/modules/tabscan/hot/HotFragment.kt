/*
 * Builds the "hot" scan tab: it inflates the layout, wraps the views in a binding built by hand,
 * and attaches one click listener to each entry. Every listener is built with this fragment. The
 * public startPhotoGraph methods open the picture-taking screen in a given mode, tagged as started
 * from the home tab. No state is kept besides the binding, which each onCreateView replaces.
 */
package com.cf.jgpdf.modules.tabscan.hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.databinding.TabScanFragmentHotBinding
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity
import app.tabscan.hot.click.HotDesignClickListener
import app.tabscan.hot.click.HotTalroTorClickListener
import app.tabscan.hot.click.HotFileScanClickListener
import app.tabscan.hot.click.HotIdCardClickListener
import app.tabscan.hot.click.HotNotesClickListener
import app.tabscan.hot.click.HotOcrClickListener
import app.tabscan.hot.click.HotPhotoTicketClickListener
import app.tabscan.hot.click.HotStaffInfoClickListener
import app.tabscan.hot.click.HotExcelOcrClickListener
import app.tabscan.hot.click.HotTeachingClickListener
import app.tabscan.hot.click.HotTranslateClickListener

class HotFragment : Fragment() {
    private lateinit var viewBinding: TabScanFragmentHotBinding

    companion object {
        @JvmStatic
        fun startPhotoGraph(fragment: HotFragment, mode: Mode.PictureMode) {
            fragment.activity?.let {
                PhotoGraphActivity.startTakePicture(it, mode, Mode.PictureFrom.HOME_TAB)
            }
        }
    }

    /**
     * Delegates to the companion version, so callers holding the fragment need not pass it again.
     */
    fun startPhotoGraph(mode: Mode.PictureMode) = startPhotoGraph(this, mode)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent the root's layout_ attributes are not applied and the view is not
        // attached here; the fragment manager adds the returned view.
        val view = inflater.inflate(R.layout.tab_scan_fragment_hot, null, false)
        // The arguments are positional and must follow the binding class's constructor order; the
        // cast throws ClassCastException if the layout root is not a NestedScrollView.
        viewBinding = TabScanFragmentHotBinding(
            view as NestedScrollView,
            view.findViewById(R.id.bottom_space),
            view.findViewById(R.id.tab_scan_staff_info),
            view.findViewById(R.id.tab_scan_ocr),
            view.findViewById(R.id.tab_scan_doc_convert_banner),
            view.findViewById(R.id.tab_scan_design),
            view.findViewById(R.id.tab_scan_photo),
            view.findViewById(R.id.tab_scan_id_card),
            view.findViewById(R.id.tab_scan_notes),
            view.findViewById(R.id.tab_scan_doc_convert_title),
            view.findViewById(R.id.tab_scan_teaching),
            view.findViewById(R.id.tab_scan_file_scan),
            view.findViewById(R.id.tab_scan_translate),
            view.findViewById(R.id.tab_scan_table_ocr)
        )

        // Which view each binding field refers to depends on the constructor's parameter order
        // above, so reordering those arguments moves these listeners to other views.
        viewBinding.linearLayoutFirst.setOnClickListener(HotStaffInfoClickListener(this))
        viewBinding.linearLayoutSecond.setOnClickListener(HotDesignClickListener(this))
        viewBinding.relativeLayoutFirst.setOnClickListener(HotTalroTorClickListener(this))
        viewBinding.imageViewFirst.setOnClickListener(HotOcrClickListener(this))
        viewBinding.imageViewSecond.setOnClickListener(HotIdCardClickListener(this))
        viewBinding.linearLayoutThird.setOnClickListener(HotPhotoTicketClickListener(this))
        viewBinding.linearLayoutFourth.setOnClickListener(HotNotesClickListener(this))
        viewBinding.linearLayoutFifth.setOnClickListener(HotTeachingClickListener(this))
        viewBinding.imageViewThird.setOnClickListener(HotFileScanClickListener(this))

        viewBinding.linearLayoutSixth.setOnClickListener(HotTranslateClickListener(this))
        viewBinding.imageViewFourth.setOnClickListener(HotExcelOcrClickListener(this))

        return viewBinding.root
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
