/*
 * Walks the user through capturing an ID card with three overlays in turn, allowing at most two
 * pictures with auto mode off. Step 0 shows the first screen. Tapping its hint text, or pressing
 * back, calls showGuideTwo and sets step 1. onStepDone then shows the third screen at step 1
 * (moving to step 2) and finishes at step 2 (moving to -1). Capture is allowed only while the
 * picture count is exactly 0 or 2.
 */
package camerascan.idcard

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.util.AppContextHolder
import app.main.core.util.LinkTextUtil
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.CameraScanIdCardGuide1Binding
import com.cf.jgpdf.databinding.CameraScanIdCardGuide2Binding
import com.cf.jgpdf.databinding.CameraScanIdCardGuide3Binding
import com.cf.jgpdf.modules.camerascan.takepicture.base.BaseTakePic

class IdCardGuide : BaseTakePic() {
    private var step = 0

    private lateinit var guide1Binding: CameraScanIdCardGuide1Binding

    private lateinit var guide2Binding: CameraScanIdCardGuide2Binding

    private lateinit var guide3Binding: CameraScanIdCardGuide3Binding

    override fun isFirstStep(): Boolean {
        return step == 0
    }

    override fun onBack() {
        // At step 0, back moves to the second screen instead of leaving; only later steps fall
        // through to the base behaviour.
        if (step == 0) {
            showGuideTwo()
        } else {
            super.onBack()
        }
    }

    override fun initGuide() {
        super.initGuide()
        step = 0
        cameraScanVM.maxMultipleCount.value = 2
        cameraScanVM.maxSingleCount.value = 2
        cameraScanVM.autoMode.value = false
        cameraScanVM.isMultipleModeChecked.value = false

        val context = AppContextHolder.getContext()
        val guide1View = inflateGuide(R.layout.camera_scan_id_card_guide1)
        // The binding is built by hand from the inflated root and two children looked up by id.
        // The casts throw if the layout root is not a FrameLayout.
        guide1Binding = CameraScanIdCardGuide1Binding(
            guide1View as FrameLayout,
            guide1View.findViewById(R.id.camera_scan_txt_make_now),
            guide1View.findViewById(R.id.common_scan_privacy_tip)
        )
        addGuideView(guide1Binding.root)
        guide1Binding.hintText.setOnClickListener(IdCardClickListener(this) )

        // The tip's current text is rebuilt into link text. LinkMovementMethod makes the links
        // clickable, and the transparent highlight hides the pressed-state colour.
        val hint = guide1Binding.tipText.text.toString()
        val privacyHint = LinkTextUtil.buildLinkText(context, hint)
        guide1Binding.tipText.text = privacyHint
        guide1Binding.tipText.movementMethod = LinkMovementMethod.getInstance()
        guide1Binding.tipText.highlightColor = context.resources.getColor(android.R.color.transparent)
    }

    override fun isCaptureReady(): Boolean {
        val ret: Boolean
        // Example: with one picture taken this returns false, and a null count also gives false.
        if (cameraScanVM.pictureCount.value == 0 || cameraScanVM.pictureCount.value == 2) {
            ret = true
        }
        else{ ret = false }
        return ret
    }

    override fun onStepDone() {
        when (step) {
            1 -> {
                // Step 1 is reached only through showGuideTwo, so this third screen follows the
                // second.
                guide3Binding = CameraScanIdCardGuide3Binding(inflateGuide(R.layout.camera_scan_id_card_guide3) as RelativeLayout)
                addGuideView(guide3Binding.root)
                step = 2
            }
            2 -> {
                finishGuide()
                step = -1
            }
            else -> {}
        }
    }

    override fun showBackTip() {
        ToastUtil.show(R.string.camera_scan_id_card_back_tip)
    }

    /**
     * Each call inflates a fresh layout, replaces guide2Binding and sets step to 1, whatever the
     * current step is.
     */
    fun showGuideTwo() {
        guide2Binding = CameraScanIdCardGuide2Binding(inflateGuide(R.layout.camera_scan_id_card_guide2) as RelativeLayout)
        addGuideView(guide2Binding.root)
        step = 1
    }
}
