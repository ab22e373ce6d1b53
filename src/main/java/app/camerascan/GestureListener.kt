/*
 * Forwards touches on the camera area to the camera controller, except during the dispatcher's
 * first step, when touches are dropped.
 */
package app.camerascan

import android.view.MotionEvent
import com.cf.jgpdf.modules.camerascan.CameraFragment
import com.cf.jgpdf.modules.camerascan.widget.GestureInterceptView

class GestureListener(val fragment: CameraFragment) : GestureInterceptView.CameraTouchListener {

    override fun onCameraTouch(event: MotionEvent) {
        if (fragment.modeDispatcher.isFirstStep()) {
            return
        }
        fragment.cameraController.onTouchEvent(event)
    }

}
