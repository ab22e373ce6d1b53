package app.core.main.modules.camera

import android.view.View
import com.cf.jgpdf.modules.camerascan.CameraFragment

/**
 * A tap on the focus area focuses the camera on the middle of the preview.
 */
class FocusClickListener(val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // During the first guide step the preview is covered, so there is nothing to focus on.
        if (fragment.modeDispatcher.isFirstStep()) {
            return
        }
        fragment.cameraController.focusOnCenter()
    }
}
