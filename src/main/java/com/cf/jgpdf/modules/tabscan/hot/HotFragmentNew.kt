package com.cf.jgpdf.modules.tabscan.hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
            fragment.activity?.let {
                PhotoGraphActivity.startTakePicture(it, mode, Mode.PictureFrom.HOME_TAB)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = TabScanFragmentHotNewBinding.inflate(inflater)
        val imageUrl = "https://assets.example/res/vip/vip_gift.gif"
        // The GIF loads into vipWelfare, which also gets its own click listener. The remaining
        // tiles are wired the same way as in HotFragment, but with the HotNew listener types.
        ImageLoader.loadGif(imageUrl, viewBinding.vipWelfare)
        // Each listener is given this fragment, which is the type the HotFragmentNew overload of
        // startPhotoGraph expects.
        viewBinding.vipWelfare.setOnClickListener(HotNewVipClickListener(this))
        viewBinding.tabScanStaffInfo.setOnClickListener(HotNewStaffInfoClickListener(this))
        viewBinding.tabScanDesign.setOnClickListener(HotNewDesignClickListener(this))
        viewBinding.tabScanTalroTor.setOnClickListener(HotNewTalroTorClickListener(this))
        viewBinding.tabScanOcr.setOnClickListener(HotNewOcrClickListener(this))
        viewBinding.tabScanIdCard.setOnClickListener(HotNewIdCardClickListener(this))
        viewBinding.tabScanPhoto.setOnClickListener(HotNewPhotoTicketClickListener(this))
        viewBinding.tabScanNotes.setOnClickListener(HotNewNotesClickListener(this))
        viewBinding.tabScanTeaching.setOnClickListener(HotNewTeachingClickListener(this))
        viewBinding.tabScanFileScan.setOnClickListener(HotNewFileScanClickListener(this))

        viewBinding.tabScanTranslate.setOnClickListener(HotNewTranslateClickListener(this))
        viewBinding.tabScanTableOcr.setOnClickListener(HotNewExcelOcrClickListener(this))

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
