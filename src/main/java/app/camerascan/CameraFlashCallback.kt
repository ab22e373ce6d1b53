/*
 * Clip callback that reads and writes the clip state in the fragment's view model.
 */
package app.camerascan

import com.cf.jgpdf.modules.camerascan.CameraFragment
import app.camera.clip.ClipCallback

class CameraFlashCallback(val fragment: CameraFragment) : ClipCallback {

    override fun onResult(active: Boolean) {
        // Clip stays enabled only when the result is inactive and auto clip is open, so
        // active=true always gives false.
        fragment.viewModel.clipEnabled.value = !active && isActive()
    }

    override fun isActive(): Boolean {
        return fragment.viewModel.autoClipOpened.value == true
    }

}
