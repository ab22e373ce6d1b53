/*
 * Runs a two-screen guide for single-picture card capture on top of BaseTakePic. initGuide limits
 * CameraScanVM to exactly one picture with multi-page disabled and shows the first guide. A tap on
 * its button or a back press shows the second guide and sets step 1. The next onStepDone at step 1
 * then removes the guide and sets step -1.
 */
package camerascan.mode.bankcard

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.AppContextHolder
import app.main.core.util.LinkTextUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.AlphaTextView
import com.cf.jgpdf.databinding.CameraScanBankCardGuide1Binding
import com.cf.jgpdf.databinding.CameraScanBankCardGuide2Binding
import com.cf.jgpdf.modules.camerascan.takepicture.base.BaseTakePic

/**
 * 证件拍照 银行卡拍照
 */
class BankCardGuide : BaseTakePic() {
    lateinit var bankCardGuide1Binding: CameraScanBankCardGuide1Binding
    lateinit var bankCardGuide2Binding: CameraScanBankCardGuide2Binding
    //0-首次引导，1-强制拍照，-1：完成
    private var step: Int = 0

    override fun isFirstStep(): Boolean {
        return step == 0
    }

    /**
     * At step 0, back advances to the second guide rather than leaving; later steps defer to
     * BaseTakePic.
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
        // A minimum and maximum of 1 with multi-page off make each capture a single card picture.
        cameraScanVM.maxPicCount.value = 1
        cameraScanVM.minPicCount.value = 1
        cameraScanVM.isMultipleModeEnabled.value = false
        cameraScanVM.isMultipleModeChecked.value = false

        val context = AppContextHolder.context
        val view = LayoutInflater.from(context).inflate(R.layout.camera_scan_bank_card_guide1, null, false)
        // missingId holds the first child view not found; the success path returns before the
        // throw, so the exception fires only when a view is absent.
        val missingId: String
        val cameraScanTxtMakeNow = view.findViewById<AlphaTextView>(R.id.camera_scan_txt_make_now)
        if (cameraScanTxtMakeNow == null) {
            missingId = "cameraScanTxtMakeNow"
        } else {
            val commonScanPrivacyTip = view.findViewById<TextView>(R.id.common_scan_privacy_tip)
            if (commonScanPrivacyTip != null) {
                bankCardGuide1Binding = CameraScanBankCardGuide1Binding(
                    view as FrameLayout,
                    cameraScanTxtMakeNow,
                    commonScanPrivacyTip
                )
                addGuideView(bankCardGuide1Binding.root)
                bankCardGuide1Binding.cameraScanTxtMakeNow.setOnClickListener(BankCardClickListener(this))
                val text: String = bankCardGuide1Binding.commonScanPrivacyTip.text.toString()
                // The tip text is linkified, made tappable by LinkMovementMethod, and given a
                // transparent highlight so taps show no colour.
                bankCardGuide1Binding.commonScanPrivacyTip.text = LinkTextUtil.linkify(context, text)
                bankCardGuide1Binding.commonScanPrivacyTip.movementMethod = LinkMovementMethod.getInstance()
                bankCardGuide1Binding.commonScanPrivacyTip.highlightColor =
                    context.resources.getColor(android.R.color.transparent)

                return
            }
            missingId = "commonScanPrivacyTip"
        }
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onStepDone() {
        // No picture count is checked: the first completed step at step 1 removes the guide and
        // sets step -1, while at step 0 or -1 nothing happens.
        if (step == 1){
            removeGuideView()
            step = -1
        }
    }
    fun showSecondGuide(){
        val context = AppContextHolder.context
        val view = LayoutInflater.from(context).inflate(R.layout.camera_scan_bank_card_guide2, null, false)
        val rootView = view ?: throw NullPointerException("rootView")
        bankCardGuide2Binding = CameraScanBankCardGuide2Binding(rootView as RelativeLayout)
        addGuideView(bankCardGuide2Binding.root)
        // Step 1 is what lets onStepDone remove the guide.
        step = 1
    }


}
