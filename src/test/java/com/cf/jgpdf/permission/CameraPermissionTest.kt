package com.cf.jgpdf.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The camera asks for the camera, then for storage, and opens once both are granted. */
@RunWith(RobolectricTestRunner::class)
class CameraPermissionTest {

    /** The user grants [permission] on the permission screen that [from] opened. */
    private fun grant(from: Activity, permission: String) {
        val ask = shadowOf(from).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, ask.component!!.className)
        val screen = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup().get()
        shadowOf(screen.application).grantPermissions(permission)
        screen.onRequestPermissionsResult(1001, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
    }

    @Test
    fun grantingTheCameraThenStorageOpensTheCamera() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PhotoGraphActivity.startTakePicture(home)
        grant(home, Manifest.permission.CAMERA)
        grant(home, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(PhotoGraphActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
