/*
 * Inflates the work tab's layout and wires eight regions to picker click listeners, each given
 * this fragment. Camera launches go through the companion's launchPhotoGraph, which defaults to
 * FILE_SCAN mode and forwards to the instance method startPhotoGraph. That method passes the mode,
 * tagged with the home-tab origin, to PhotoGraphActivity from the host activity.
 */
package com.cf.jgpdf.modules.tabscan.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.databinding.TabScanFragmentWorkBinding
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity
import app.tabscan.picker.BrainstormModeClickListener
import app.tabscan.picker.BusinessCardModeClickListener
import app.tabscan.picker.BusinessLicenseModeClickListener
import app.tabscan.picker.ContractModeClickListener
import app.tabscan.picker.DesignModeClickListener
import app.tabscan.picker.TalroTorClickListener
import app.tabscan.picker.DefaultModeClickListener
import app.tabscan.picker.StaffInfoModeClickListener

class WorkFragment : Fragment() {

    /**
     * Assigned in onCreateView; accessing it before then throws, since lateinit has no default
     * value.
     */
    lateinit var viewBinding: TabScanFragmentWorkBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tab_scan_fragment_work, null)

        // bind looks up each id the generated binding declares; if tab_scan_fragment_work lacks
        // one of them, bind throws.
        viewBinding = TabScanFragmentWorkBinding.bind(view);

        viewBinding.linearLayoutFirst.setOnClickListener(BrainstormModeClickListener(this))
        viewBinding.imageViewFirst.setOnClickListener(BusinessCardModeClickListener(this))
        viewBinding.imageViewFourth.setOnClickListener(StaffInfoModeClickListener(this))

        viewBinding.linearLayoutSecond.setOnClickListener(ContractModeClickListener(this))
        viewBinding.linearLayoutThird.setOnClickListener(DesignModeClickListener(this))
        viewBinding.imageViewThird.setOnClickListener(TalroTorClickListener(this))
        viewBinding.linearLayoutFourth.setOnClickListener(DefaultModeClickListener(this))
        viewBinding.imageViewSecond.setOnClickListener(BusinessLicenseModeClickListener(this))
        return viewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * Calling it with only the fragment uses FILE_SCAN, so launchPhotoGraph(f) ends in
         * startTakePicture(activity, FILE_SCAN, HOME_TAB).
         */
        fun launchPhotoGraph(fragment: WorkFragment, mode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN) {
            fragment.startPhotoGraph(mode)

        }
    }

    fun startPhotoGraph(mode: Mode.PictureMode) {
        // Returns silently when the fragment has no host activity, for example after it has been
        // detached.
        PhotoGraphActivity.startTakePicture(activity ?: return, mode, Mode.PictureFrom.HOME_TAB)
    }
}
