/*
 * Tracks whether the preview surface exists through the fragment's surfaceReady flag. When the
 * surface appears and a start is pending, it starts the camera.
 */
package app.camerascan

import android.view.SurfaceHolder
import com.cf.jgpdf.modules.camerascan.CameraFragment
import app.util.Logger

class CameraSurfaceCallback(val fragment: CameraFragment) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        Logger.log("Camera", "surfaceCreated")
        fragment.surfaceReady = true
        // A start that was requested while no surface existed runs here, once the surface is
        // ready.
        if (fragment.startPending) {
            fragment.startCamera()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Logger.log("Camera", "surfaceDestroyed")
        fragment.surfaceReady = false
    }
}
