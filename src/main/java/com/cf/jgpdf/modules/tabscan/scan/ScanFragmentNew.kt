/*
 * Inflates the scan tab's layout and attaches one click listener to each of six tappable regions,
 * handing every listener this fragment. The companion helper opens the camera screen for a given
 * picture mode, launched from the fragment's host activity and tagged as coming from the home tab.
 */
package com.cf.jgpdf.modules.tabscan.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.databinding.TabScanNewFragmentBinding
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity
import app.tabscan.scan.listeners.ExcelOcrClickListener
import app.tabscan.scan.listeners.FileScanClickListener
import app.tabscan.scan.listeners.IdCardClickListener
import app.tabscan.scan.listeners.OcrClickListener
import app.tabscan.scan.listeners.TranslateClickListener
import app.tabscan.scan.listeners.VipClickListener

class ScanFragmentNew : Fragment() {

    /**
     * Assigned in onCreateView; reading it before the view has been created throws, because a
     * lateinit property has no default value.
     */
    lateinit var viewBinding: TabScanNewFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tab_scan_new_fragment, null)

        viewBinding = TabScanNewFragmentBinding.bind(view)

        viewBinding.imageView.setOnClickListener(VipClickListener(this))
        viewBinding.linearLayoutSecond.setOnClickListener(OcrClickListener(this))
        viewBinding.linearLayoutFirst.setOnClickListener(IdCardClickListener(this))
        viewBinding.relativeLayoutThird.setOnClickListener(TranslateClickListener(this))
        viewBinding.relativeLayoutFirst.setOnClickListener(ExcelOcrClickListener(this))
        viewBinding.relativeLayoutSecond.setOnClickListener(FileScanClickListener(this))

        return viewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        fun startPhotoGraph(fragment: ScanFragmentNew, mode: Mode.PictureMode) {
            // If the fragment is not attached, activity is null and the elvis return exits without
            // launching anything.
            PhotoGraphActivity.startTakePicture(fragment.activity ?: return, mode, Mode.PictureFrom.HOME_TAB)
        }
    }
}
