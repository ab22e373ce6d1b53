package com.cf.jgpdf.modules.tabscan.hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated again on every onCreateView, so the listeners below are set on
        // the new views each time.
        viewBinding = TabScanFragmentHotBinding.inflate(inflater)

        // Each listener is given this fragment, which is the type startPhotoGraph expects.
        viewBinding.tabScanStaffInfo.setOnClickListener(HotStaffInfoClickListener(this))
        viewBinding.tabScanDesign.setOnClickListener(HotDesignClickListener(this))
        viewBinding.tabScanTalroTor.setOnClickListener(HotTalroTorClickListener(this))
        viewBinding.tabScanOcr.setOnClickListener(HotOcrClickListener(this))
        viewBinding.tabScanIdCard.setOnClickListener(HotIdCardClickListener(this))
        viewBinding.tabScanPhoto.setOnClickListener(HotPhotoTicketClickListener(this))
        viewBinding.tabScanNotes.setOnClickListener(HotNotesClickListener(this))
        viewBinding.tabScanTeaching.setOnClickListener(HotTeachingClickListener(this))
        viewBinding.tabScanFileScan.setOnClickListener(HotFileScanClickListener(this))

        viewBinding.tabScanTranslate.setOnClickListener(HotTranslateClickListener(this))
        viewBinding.tabScanTableOcr.setOnClickListener(HotExcelOcrClickListener(this))

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
