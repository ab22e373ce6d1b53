/*
 * Hands picker outcomes back to whoever started CameraActivity. It sets RESULT_OK with an
 * "ImagePickerImages" list extra and then finishes the activity.
 */
package app.imagepicker.result

import android.app.Activity
import android.content.Intent
import com.cf.jgpdf.modules.imagepicker.model.Image
import com.cf.jgpdf.modules.imagepicker.ui.camera.CameraActivity

class ResultSender(private val activity: CameraActivity) : ResultCallback {

    override fun onImagesSelected(images: ArrayList<Image>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("ImagePickerImages", images)

        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onEmpty() {
        val intent = Intent()
        // An empty list is sent rather than no extra, so the receiver reads the result the same
        // way in both cases.
        intent.putParcelableArrayListExtra("ImagePickerImages", arrayListOf<Image>())

        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
