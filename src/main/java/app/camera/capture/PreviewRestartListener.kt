/*
 * Forwards a finished picture to the wrapped callback first and only then restarts the camera
 * preview.
 */
package app.camera.capture

import app.util.Logger
import camerascan.callback.PictureCallback
import com.cf.jgpdf.modules.photograph.PictureBean

// 在保存图片完成后重新开始预览
class PreviewRestartListener(
    private val controller: CameraController,
    private val listener: PictureCallback
) : PictureCallback {

    override fun onPictureReady(pictureBean: PictureBean) {
        listener.onPictureReady(pictureBean)
        Logger.d(TAG, "保存图片完成，调用开始预览api")
        try {
            controller.camera?.startPreview()
            // Runs only if startPreview did not throw, so a failed restart leaves the controller's
            // running flag as it was.
            controller.setPreviewRunning(true)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        Logger.d(TAG, "保存图片完成，预览完成")
    }

    companion object {
        private const val TAG = "BaseTakePic"
    }
}
