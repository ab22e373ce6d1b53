/*
 * Flips the view model's flash flag and the flash icon first. It then tries to switch the live
 * camera's flash mode to torch or off, and applies the parameters only when a mode was actually
 * set. The flag and icon flip whether or not a camera exists or a mode changes.
 */
package app.camerascan

import android.hardware.Camera
import android.view.View
import com.cf.jgpdf.modules.camerascan.CameraFragment
import app.stats.UseProcessEvent
import app.util.Logger

class FlashToggleClickListener(val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        // flashOn must already hold a value, because a null value throws here.
        val currentFlash = viewModel.flashOn.value!!
        val isFlashOn = !currentFlash
        viewModel.flashOn.value = isFlashOn
        fragment.updateFlashIcon(isFlashOn)
        val controller = fragment.cameraController
        val camera = controller.camera
        val flagFlash = if (camera != null) {
            val parameter = camera.parameters
            // The parameters are kept on the controller so that applyParameters below sends this
            // same object.
            controller.cameraParameters = parameter
            try {
                val modes = parameter.supportedFlashModes
                if (modes != null) {
                    val flashMode = parameter.flashMode
                    // The new mode follows the camera's current mode, not isFlashOn: a mode other
                    // than torch becomes torch if torch is supported, and torch becomes off if off
                    // is supported. E.g. current off with torch supported gives torch, and current
                    // torch gives off.
                    when {
                        Camera.Parameters.FLASH_MODE_TORCH != flashMode && modes.contains(
                            Camera.Parameters.FLASH_MODE_TORCH
                        ) -> {
                            parameter.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                            true
                        }
                        Camera.Parameters.FLASH_MODE_OFF != flashMode && modes.contains(
                            Camera.Parameters.FLASH_MODE_OFF
                        ) -> {
                            parameter.flashMode = Camera.Parameters.FLASH_MODE_OFF
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log("CameraUtil", "toggleFlashLight,failed" + e.message)
                false
            }
        } else {
            false
        }
        if (flagFlash) {
            controller.applyParameters(controller.cameraParameters)
        }
        // Usage is reported only when the flash is turned on.
        if (isFlashOn) {
            UseProcessEvent.reportUseProcess(1, 3)
        }
    }

}
