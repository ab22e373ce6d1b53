/*
 * Handles a finished capture by stopping preview and focusing, then passing the bytes returned by
 * controller.pictureBytes to a save task run through TaskExecutor. When the save reports its
 * result, PreviewRestartListener forwards it to listener and restarts the preview.
 */
package app.camera.capture

import android.hardware.Camera
import app.util.Logger
import app.base.task.TaskExecutor
import camerascan.callback.CameraScanConstants
import camerascan.callback.PictureCallback
import com.cf.jgpdf.modules.camerascan.picsave.PictureSaveAction

// 保存图片后重新进入预览
class PictureTakenCallback(
    private val controller: CameraController,
    private val listener: PictureCallback
) : Camera.PictureCallback {

    override fun onPictureTaken(data: ByteArray, camera: Camera?) {
        Logger.d(TAG, "相机拍照接口返回，调用停止预览")
        try {
            // A failing stopPreview is only printed, so focusing is still stopped and the picture
            // is still saved.
            controller.camera?.stopPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        controller.stopFocus()

        val cameraScanConstants = CameraScanConstants()
        Logger.d(TAG, "保存图片")
        // The same listener is wrapped, so the caller hears about the saved picture before preview
        // resumes.
        val picSaveListener = PreviewRestartListener(controller, listener)
        val picSaveRunnable = PictureSaveAction(cameraScanConstants, controller.pictureBytes(data), picSaveListener)
        TaskExecutor.execute(picSaveRunnable)
    }

    companion object {
        private const val TAG = "BaseTakePic"
    }
}
