/*
 * Builds the newer variant of the "hot" scan tab with the same hand-built binding and per-entry
 * listeners as HotFragment, but uses the HotNew listener classes. It also loads an animated VIP
 * image from a fixed remote GIF and gives that image its own listener. Its binding takes a
 * different view set, with no bottom_space view but with a bottom row and a VIP view, so the two
 * layouts and bindings are not interchangeable. startPhotoGraph opens the picture-taking screen
 * for a mode, tagged as started from the home tab.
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
import com.cf.jgpdf.databinding.TabScanFragmentHotNewBinding
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity
import app.image.ImageLoader
import app.tabscan.hot.click.HotNewDesignClickListener
import app.tabscan.hot.click.HotNewTalroTorClickListener
import app.tabscan.hot.click.HotNewFileScanClickListener
import app.tabscan.hot.click.HotNewIdCardClickListener
import app.tabscan.hot.click.HotNewNotesClickListener
import app.tabscan.hot.click.HotNewOcrClickListener
import app.tabscan.hot.click.HotNewPhotoTicketClickListener
import app.tabscan.hot.click.HotNewStaffInfoClickListener
import app.tabscan.hot.click.HotNewExcelOcrClickListener
import app.tabscan.hot.click.HotNewTeachingClickListener
import app.tabscan.hot.click.HotNewTranslateClickListener
import app.tabscan.hot.click.HotNewVipClickListener

class HotFragmentNew : Fragment() {
    private lateinit var viewBinding: TabScanFragmentHotNewBinding

    companion object {
        @JvmStatic
        fun startPhotoGraph(fragment: HotFragmentNew, mode: Mode.PictureMode) {
            // A detached fragment has a null activity, so the call then does nothing.
            fragment.activity?.let {
                PhotoGraphActivity.startTakePicture(it, mode, Mode.PictureFrom.HOME_TAB)
            }
        }
    }

    /**
     * Lets holders of the fragment start capture without passing it again.
     */
    fun startPhotoGraph(mode: Mode.PictureMode) = startPhotoGraph(this, mode)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so root layout_ attributes are dropped and attaching is left
        // to the fragment manager.
        val view = inflater.inflate(R.layout.tab_scan_fragment_hot_new, null, false)
        // Positional arguments: their order must match this binding's constructor, which differs
        // from HotFragment's binding; the cast fails if the layout root changes type.
        viewBinding = TabScanFragmentHotNewBinding(
            view as NestedScrollView,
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
            view.findViewById(R.id.tab_scan_table_ocr),
            view.findViewById(R.id.tab_scan_bottom_row),
            view.findViewById(R.id.tab_scan_vip_welfare)
        )
        val imageUrl = "https://assets.example/res/vip/vip_gift.gif"
        // The GIF goes into the same view that gets the VIP listener on the next line.
        ImageLoader.loadGif(imageUrl, viewBinding.imageViewFifth)
        viewBinding.imageViewFifth.setOnClickListener(HotNewVipClickListener(this))
        // Each HotNew listener is built with this fragment; which view a listener lands on depends
        // on the binding constructor's argument order above.
        viewBinding.linearLayoutFirst.setOnClickListener(HotNewStaffInfoClickListener(this))
        viewBinding.linearLayoutSecond.setOnClickListener(HotNewDesignClickListener(this))
        viewBinding.relativeLayoutFirst.setOnClickListener(HotNewTalroTorClickListener(this))
        viewBinding.imageViewFirst.setOnClickListener(HotNewOcrClickListener(this))
        viewBinding.imageViewSecond.setOnClickListener(HotNewIdCardClickListener(this))
        viewBinding.linearLayoutThird.setOnClickListener(HotNewPhotoTicketClickListener(this))
        viewBinding.linearLayoutFourth.setOnClickListener(HotNewNotesClickListener(this))
        viewBinding.linearLayoutFifth.setOnClickListener(HotNewTeachingClickListener(this))
        viewBinding.imageViewThird.setOnClickListener(HotNewFileScanClickListener(this))

        viewBinding.linearLayoutSixth.setOnClickListener(HotNewTranslateClickListener(this))
        viewBinding.imageViewFourth.setOnClickListener(HotNewExcelOcrClickListener(this))

        return viewBinding.root
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
