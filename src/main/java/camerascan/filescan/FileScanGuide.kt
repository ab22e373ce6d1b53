/*
 * Sets up the scan view model for document capture and, only for the design, notes, teaching and
 * contract picture modes, overlays a guide view. The guide ends once enough pictures exist. The
 * private step goes from 0 to 1 in initGuide. Each onStepDone call then compares the picture count
 * with a limit that depends on multiple mode, and ends the guide by setting step to -1.
 */
package camerascan.filescan

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.AppContextHolder
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.databinding.CameraScanFileScanGuideBinding
import com.cf.jgpdf.modules.camerascan.takepicture.base.BaseTakePic
import com.cf.jgpdf.modules.camerascan.takepicture.filescan.InitReadyDataCallback
import com.cf.jgpdf.repo.mellazo.MellaZoCenter

open class FileScanGuide : BaseTakePic() {
    private var step = 0

    private lateinit var guideBinding: CameraScanFileScanGuideBinding

    override fun isFirstStep(): Boolean {
        return step == 0
    }

    override fun initGuide() {
        super.initGuide()
        step = 1
        cameraScanVM.maxMultipleCount.value = 50
        // The callback wraps this guide, so whatever it triggers can reach back into this
        // instance.
        MellaZoCenter.instance.loadMellaZo(InitReadyDataCallback(this) )
        cameraScanVM.maxSingleCount.value = 1
        cameraScanVM.autoMode.value = true
        cameraScanVM.isMultipleModeChecked.value = false

        // In other modes no view is added and guideBinding stays uninitialized, so reading it
        // there would throw.
        when (picViewModel.pictureMode) {
            Mode.PictureMode.DESIGN, Mode.PictureMode.NOTES, Mode.PictureMode.TEACHING, Mode.PictureMode.CONTRACT -> {
                guideBinding = CameraScanFileScanGuideBinding(inflateGuide(R.layout.camera_scan_file_scan_guide) as FrameLayout)
                addGuideView(guideBinding.root)
            }
            else -> {}
        }
    }

    override fun onStepDone() {
        // Number of pictures needed before the guide is finished
        val maxCount: Int = if (cameraScanVM.isMultipleModeChecked.value!!) {
            cameraScanVM.maxMultipleCount.value!!
        } else {
            1
        }
        if (step == 1) {
            if (cameraScanVM.pictureCount.value!! >= maxCount) {
                finishGuide()
                // Setting step to -1 stops later onStepDone calls from calling finishGuide again.
                step = -1
            }
        }
    }
}
