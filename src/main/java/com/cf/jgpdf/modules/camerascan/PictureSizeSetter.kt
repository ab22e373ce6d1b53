/*
 * Applies the picture size that the HD controller picks to the open camera and logs how long
 * applying took. It returns early, with no log, when no size is picked or the camera already uses
 * that size; a failed apply is printed and still logged.
 */
package com.cf.jgpdf.modules.camerascan

import app.camerascan.HdPictureSizeController
import app.util.Logger
import app.util.Clock as Stopwatch

class PictureSizeSetter(
    private val controller: HdPictureSizeController
) : () -> Unit {
    override fun invoke() {
        // controller.cameraManager must be set here, since both reads use !!.
        val size = controller.pickPictureSize(controller.cameraManager!!) ?: return
        val cc = controller.cameraManager!!

        val start = Stopwatch.now()

        val camera = cc.camera
        if (camera != null) {
            val current = camera.parameters?.pictureSize
            if (current != null && current.width == size.width && current.height == size.height) {
                // size already applied, nothing to change or log
                return
            } else {
                try {
                    val params = camera.parameters
                    params.setPictureSize(size.width, size.height)
                    cc.applyParameters(params)
                    // The stored parameters now carry the new size for any later apply.
                    cc.cameraParameters = params
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Also logged when no camera is open, so the time can be near zero.
        val diff = Stopwatch.now() - start
        Logger.log("setCameraPictureSize", "$diff")
    }
}
