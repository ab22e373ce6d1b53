/*
 * Carries an ACTION_SEND_MULTIPLE image share through three activities, each built by Robolectric
 * from the intent the one before it started. ImagesToEditActivity forwards to MainActivity, and
 * MainActivity forwards to ImgProcessingActivity. The last check compares byte lengths in order,
 * so it holds only if the crop screen got both pictures in their shared order.
 */
package com.cf.jgpdf.modules.fileshare

import android.Manifest
import android.content.Intent
import com.cf.jgpdf.driver.HostPhone
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.pagePhoto
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Two pictures shared by another app reach the crop screen, through the home screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntakeTest {

    @Test
    fun twoSharedPicturesReachTheCropScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Both storage permissions are granted on the shadow application before any activity is
        // built, so each activity finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val pictures = listOf(pagePhoto(File(app.cacheDir, "a.jpg")), pagePhoto(File(app.cacheDir, "b.jpg")))
        // setClass aims the share straight at ImagesToEditActivity, the way a resolved share would
        // reach it.
        val shared = HostPhone.shareIntent(Intent.ACTION_SEND_MULTIPLE, "image/jpeg", pictures)
            .setClass(app, ImagesToEditActivity::class.java)

        val intake = Robolectric.buildActivity(ImagesToEditActivity::class.java, shared).setup().get()
        // The intake screen starts the home screen and nothing else is awaited, so the intent is
        // read right after setup.
        val toHome = shadowOf(intake).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toHome.component!!.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, toHome).setup().get()
        val toCrop = shadowOf(home).nextStartedActivity

        assertEquals(ImgProcessingActivity::class.java.name, toCrop.component!!.className)
        val crop = Robolectric.buildActivity(ImgProcessingActivity::class.java, toCrop).setup().get()
        // Each picture title on the crop screen must name a file of the same size as the matching
        // shared picture, for example a.jpg first and b.jpg second.
        assertEquals(pictures.map { it.length() }, crop.viewModel.pictures.map { File(it.title).length() })
    }
}
