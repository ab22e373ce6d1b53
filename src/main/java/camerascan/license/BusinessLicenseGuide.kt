/*
 * Guides the capture of a single business licence picture through two overlays, with auto mode and
 * multiple mode off. Step 0 shows the first screen with clickable action text and a title turned
 * into link text. Tapping that text, or pressing back at step 0, calls showGuideTwo, which adds
 * the second screen and sets step 1. onStepDone finishes the guide only at step 1 and then sets
 * step to -1, so at most one finishGuide call comes from here.
 */
package camerascan.license

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.util.AppContextHolder
import app.main.core.util.LinkTextUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.CameraScanBusinessLicenseGuide1Binding
import com.cf.jgpdf.databinding.CameraScanBusinessLicenseGuide2Binding
import com.cf.jgpdf.modules.camerascan.takepicture.base.BaseTakePic

class BusinessLicenseGuide : BaseTakePic() {
    private var step = 0

    private lateinit var guide1Binding: CameraScanBusinessLicenseGuide1Binding

    private lateinit var guide2Binding: CameraScanBusinessLicenseGuide2Binding

    override fun isFirstStep(): Boolean {
        return step == 0
    }

    override fun onBack() {
        // Back on the first screen advances to the second screen instead of leaving.
        if (step == 0) {
            showGuideTwo()
        } else {
            super.onBack()
        }
    }

    override fun initGuide() {
        super.initGuide()
        step = 0
        cameraScanVM.maxMultipleCount.value = 1
        cameraScanVM.maxSingleCount.value = 1
        cameraScanVM.autoMode.value = false
        cameraScanVM.isMultipleModeChecked.value = false
        val context = AppContextHolder.getContext()
        val guide1View = inflateGuide(R.layout.camera_scan_business_license_guide1)
        // The casts throw if the first layout's root is not a LinearLayout or the child views do
        // not match the binding's types.
        guide1Binding = CameraScanBusinessLicenseGuide1Binding(
            guide1View as LinearLayout,
            guide1View.findViewById(R.id.camera_scan_txt_make_now),
            guide1View.findViewById(R.id.common_scan_privacy_tip)
        )
        addGuideView(guide1Binding.root)
        guide1Binding.actionText.setOnClickListener(BusinessLicenseClickListener(this) )

        // Existing title text is rebuilt as link text; LinkMovementMethod makes links clickable
        // and the transparent highlight hides the press colour.
        val hint = guide1Binding.titleText.text.toString()
        val privacyHint = LinkTextUtil.buildLinkText(context, hint)
        guide1Binding.titleText.text = privacyHint
        guide1Binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        guide1Binding.titleText.highlightColor = context.resources.getColor(android.R.color.transparent)
    }

    override fun onStepDone() {
        // A step done at step 0 is ignored, so the guide cannot finish before the second screen is
        // shown.
        if (step == 1) {
            finishGuide()
            step = -1
        }
    }

    fun showGuideTwo() {
        guide2Binding = CameraScanBusinessLicenseGuide2Binding(inflateGuide(R.layout.camera_scan_business_license_guide2) as RelativeLayout)
        addGuideView(guide2Binding.root)
        step = 1
    }
}
