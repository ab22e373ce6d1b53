/*
 * Tests for the camera screen, PhotoGraphActivity, opened from the home screen with
 * ShadowHostCamera in place of the camera. openCamera grants camera and storage permissions, asks
 * the home screen to start the camera in a mode, and builds the camera screen from the intent the
 * home recorded. It then waits until the camera controller is open and runs one more second so the
 * preview can run. Robolectric only records started activities, so each test reads the next
 * started intent from a shadow instead of seeing a screen launch. The tests cover the shutter, a
 * real touch on the ID-card start button, the mode tab widths, and the album panel's request.
 */
package com.cf.jgpdf.modules.photograph

import android.Manifest
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.driver.ShadowHostCamera
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.nextStarted
import com.cf.jgpdf.main.pagePhoto
import com.cf.jgpdf.main.withText
import com.cf.jgpdf.modules.imagepicker.ImagePicker2
import com.cf.jgpdf.modules.imagepicker.model.Config
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The home's camera takes a page and hands it to the crop screen; the mode tabs show whole and the ID-card guide starts the capture; the album asks for the mode's count. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureTest {

    /**
     * Shared by openCamera and the tests to advance the paused main looper.
     */
    private val main = shadowOf(Looper.getMainLooper())

    /** The camera screen as the home's button opens it once camera and storage are allowed, with its preview running. */
    private fun openCamera(mode: Mode.PictureMode): PhotoGraphActivity {
        // Granted before any screen is built, since the shadow application answers permission
        // checks from this granted set.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // startTakePicture only records an intent on the home's shadow; the next line builds the
        // camera screen from that intent by hand.
        PhotoGraphActivity.startTakePicture(home, mode)
        val camera = Robolectric.buildActivity(PhotoGraphActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().visible().get()
        // The !! fails the test at once if the camera fragment was never attached, instead of
        // polling until the time runs out.
        idleUntil("the camera to open") {
            main.idleFor(Duration.ofMillis(100))
            camera.cameraFragment!!.cameraController.isOpened
        }
        // One more second of looper time so work that follows the open can run before the test
        // acts.
        main.idleFor(Duration.ofSeconds(1))
        return camera
    }

    @Test
    fun aShotReachesTheCropScreenWithItsPicture() {
        // The scene is set before the camera opens, so the shot returns this photo.
        ShadowHostCamera.setScene(pagePhoto(File(RuntimeEnvironment.getApplication().cacheDir, "scene.jpg")))
        val camera = openCamera(Mode.PictureMode.FILE_SCAN)

        camera.findViewById<View>(R.id.camera_scan_img_photograph).performClick()
        val crop = nextStarted(camera, "the crop screen")

        assertEquals(ImgProcessingActivity::class.java.name, crop.component!!.className)
        // The crop screen receives its pictures under "extra_pictures"; the test reads each
        // picture's file path from its title field.
        val pictures = crop.getParcelableArrayListExtra<PictureBean>("extra_pictures")!!
        assertEquals(1, pictures.size)
        assertTrue(File(pictures[0].title).length() > 0)
    }

    @Test
    fun theIdCardGuidesStartShootingTakesAFingersTouch() {
        val camera = openCamera(Mode.PictureMode.ID_CARD)
        val start = camera.findViewById<View>(R.id.camera_scan_txt_make_now)
        // Takes the button's centre in window coordinates; for example, a button at (100, 500)
        // that is 200 by 80 gives (200, 540).
        val at = IntArray(2).also { start.getLocationInWindow(it) }
        val x = at[0] + start.width / 2f
        val y = at[1] + start.height / 2f

        val root = camera.window.decorView
        // The touch goes through the decor view, unlike performClick, so hit testing and any
        // overlapping views apply. The down event is at 0 ms and the up at 50 ms.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        // Runs the work the tap posted before the next step looks for the front-side tip.
        main.idle()

        // the guide moves on to the card's front
        root.withText(camera.getString(R.string.camera_scan_id_card_front_tip))
    }

    @Test
    fun everyModeTabHasRoomForItsName() {
        val camera = openCamera(Mode.PictureMode.FILE_SCAN)
        val tabs = camera.findViewById<ViewGroup>(R.id.camera_scan_tab_container)

        // The container must hold exactly five mode tabs.
        assertEquals(5, tabs.childCount)
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i) as TextView
            // The tab fits when its laid-out width is at least the text's width measured with the
            // tab's own paint. The failure message gives both values.
            assertTrue("${tab.text} is ${tab.width} px", tab.width >= tab.paint.measureText(tab.text.toString()))
        }
    }

    @Test
    fun theAlbumAsksForTheCountTheModeTakes() {
        val camera = openCamera(Mode.PictureMode.ID_CARD)

        // The album panel sits on the camera fragment's binding, not in the activity layout.
        camera.cameraFragment!!.viewBinding.albumPanel.performClick()

        val picker = shadowOf(camera).nextStartedActivity
        assertEquals(ImagePicker2::class.java.name, picker.component!!.className)
        // The picker's limits travel as a Config under the "ImagePickerConfig" key.
        val config = picker.getParcelableExtra<Config>("ImagePickerConfig")!!
        // both sides of the card
        assertEquals(2, config.minCount)
        assertEquals(2, config.maxCount)
    }
}
