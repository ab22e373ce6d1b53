/*
 * Contract for a picture-taking presenter: lifecycle and back handling, setup with a camera
 * controller, two view models and a prompt layout, and queries for capture readiness and first
 * step.
 */
package camerascan.presenter

import android.app.Activity
import android.widget.LinearLayout
import app.camera.capture.CameraController
import com.cf.jgpdf.modules.camerascan.CameraScanVM
import com.cf.jgpdf.modules.photograph.PicViewModel

interface TakePicPresenter {
    fun start()

    fun attach(activity: Activity)

    fun setup(cameraController: CameraController, picViewModel: PicViewModel, cameraScanVM: CameraScanVM, promptLayout: LinearLayout)

    fun canTakePicture(): Boolean

    fun isFirstStep(): Boolean

    fun onResume()

    fun onBack()

    fun onDestroy()
}
