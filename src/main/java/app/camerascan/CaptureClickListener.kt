/*
 * On a capture click, records the picked picture size's pixel count in the view model, then calls
 * the dispatcher's onBack.
 */
package app.camerascan

import android.view.View
import com.cf.jgpdf.modules.camerascan.CameraFragment

class CaptureClickListener(val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            val pictureSize = fragment.hdController
                .pickPictureSize(fragment.cameraController)
            if (pictureSize != null) {
                // Pixel count is left unchanged when no size is picked; e.g. 4000*3000 stores
                // 12000000.
                fragment.viewModel.pixelCount = pictureSize.width * pictureSize.height
            }

            fragment.modeDispatcher.onBack()
        } catch (throwable: Throwable) {
            // 出错时重置相机及已取得的尺寸信息
            fragment.cameraController.reset()
            fragment.hdController.cameraManager = null
            fragment.hdController.pictureSizes = null
        }
    }

}
