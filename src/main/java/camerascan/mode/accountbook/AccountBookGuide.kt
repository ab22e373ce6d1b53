/*
 * Drives a two-screen guide for a multi-page capture mode on top of BaseTakePic. initGuide sets
 * the shared CameraScanVM limits and shows the first guide. A tap on its button or a back press
 * shows the second guide and moves to step 1. onStepDone removes the guide once enough pictures
 * are taken, marking step -1.
 */
package camerascan.mode.accountbook

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.AppContextHolder
import app.main.core.util.LinkTextUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.AlphaTextView
import com.cf.jgpdf.databinding.CameraScanAccountBookGuide1Binding
import com.cf.jgpdf.databinding.CameraScanAccountBookGuide2Binding
import com.cf.jgpdf.modules.camerascan.takepicture.base.BaseTakePic

/**
 * 记账本
 */
class AccountBookGuide : BaseTakePic() {
    lateinit var guide1Binding: CameraScanAccountBookGuide1Binding
    lateinit var guide2Binding: CameraScanAccountBookGuide2Binding
    //0-首次引导，1-强制拍照，-1：完成
    private var step: Int = 0
    override fun isFirstStep(): Boolean {
        return step == 0
    }

    /**
     * At step 0, back shows the second guide instead of leaving; at steps 1 and -1 it falls
     * through to BaseTakePic.
     */
    override fun onBack() {
        if (step == 0){
            showSecondGuide()
        } else {
            super.onBack()
        }
    }

    override fun initGuide() {
        super.initGuide()
        step = 0
        // Allows 1 to 50 pictures with multi-page offered but unchecked, so onStepDone starts from
        // a one-picture target.
        cameraScanVM.maxPicCount.value = 50
        cameraScanVM.minPicCount.value = 1
        cameraScanVM.isMultipleModeEnabled.value = true
        cameraScanVM.isMultipleModeChecked.value = false

        val context = AppContextHolder.context
        val view = LayoutInflater.from(context).inflate(R.layout.camera_scan_account_book_guide1, null, false)
        // Both child views are checked before binding; the first missing one is named in the
        // exception below, and success returns early so the throw is skipped.
        val missingId: String
        val cameraScanTxtMakeNow = view.findViewById<AlphaTextView>(R.id.camera_scan_txt_make_now)
        if (cameraScanTxtMakeNow == null) {
            missingId = "cameraScanTxtMakeNow"
        } else {
            val commonScanPrivacyTip = view.findViewById<TextView>(R.id.common_scan_privacy_tip)
            if (commonScanPrivacyTip != null) {
                guide1Binding = CameraScanAccountBookGuide1Binding(
                    view as FrameLayout,
                    cameraScanTxtMakeNow,
                    commonScanPrivacyTip
                )
                addGuideView(guide1Binding.root)
                guide1Binding.cameraScanTxtMakeNow.setOnClickListener(AccountBookClickListener(this))
                val text: String = guide1Binding.commonScanPrivacyTip.text.toString()
                // LinkTextUtil turns the tip into links, LinkMovementMethod makes them tappable,
                // and the transparent highlight hides the press colour.
                guide1Binding.commonScanPrivacyTip.text = LinkTextUtil.linkify(context, text)
                guide1Binding.commonScanPrivacyTip.movementMethod = LinkMovementMethod.getInstance()
                guide1Binding.commonScanPrivacyTip.highlightColor =
                    context.resources.getColor(android.R.color.transparent)

                return
            }
            missingId = "commonScanPrivacyTip"
        }
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onStepDone() {
        // The target is maxPicCount when multi-page is checked, else 1; the assertions rely on
        // these values having been set, as initGuide does.
        val max = if (cameraScanVM.isMultipleModeChecked.value!!) {//多页
            cameraScanVM.maxPicCount.value!!
        } else
            1
        // Example: with multi-page checked and 3 of 50 pictures taken, the guide stays; unchecked,
        // the first picture at step 1 removes it. At step 0 nothing changes.
        if (step == 1 && cameraScanVM.picCount.value!! >= max) {
            removeGuideView()
            step = -1
        }
    }

    fun showSecondGuide(){
        val context = AppContextHolder.context
        // Each call inflates and adds a new second-guide view and replaces guide2Binding.
        val view = LayoutInflater.from(context).inflate(R.layout.camera_scan_account_book_guide2, null, false)
        val rootView = view ?: throw NullPointerException("rootView")
        guide2Binding = CameraScanAccountBookGuide2Binding(rootView as RelativeLayout)
        addGuideView(guide2Binding.root)
        step = 1
    }


}
