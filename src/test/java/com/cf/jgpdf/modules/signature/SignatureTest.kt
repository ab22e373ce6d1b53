/*
 * One test: a signature photographed on paper and picked from the album comes back as a cropped
 * bitmap. It draws a near-white 800 by 600 photo with a dark bar through the middle and saves it
 * as a JPEG. It then asks a home activity to get a signature from the album, with a callback that
 * keeps the bitmap. The test plays the album's part: it answers the picker with the photo, builds
 * the crop screen from the next intent the home started, and confirms. The result's size and two
 * pixels show which part of the photo was kept.
 */
package com.cf.jgpdf.modules.signature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import com.cf.jgpdf.R
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.modules.imagepicker.ImagePicker2
import com.cf.jgpdf.modules.imagepicker.model.Image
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
import java.io.FileOutputStream
import java.time.Duration

/** A signature photographed on paper, picked from the album, comes back cropped for the PDF editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignatureTest {

    /**
     * Idled in the poll while the crop is made and handed back.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun aSignaturePhotoComesBackCropped() {
        // dark strokes across the middle of an 800x600 sheet of paper
        val photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        Canvas(photo).run {
            // The bar runs from x 180 to 620 and from y 290 to 310, so it is 440 by 20 pixels
            // centred on the photo.
            drawColor(Color.rgb(244, 242, 238))
            drawRect(180f, 290f, 620f, 310f, Paint().apply { color = Color.rgb(16, 16, 48) })
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "signature.jpg")
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val editor = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var signature: Bitmap? = null
        // The callback is the only place the result is kept; the poll below waits for it.
        SignatureActivity.openAlbumGetSignature(editor) { signature = it }
        // the album answers with the picked photo
        val relay = Robolectric.buildActivity(ImagePicker2::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        // ImagePicker2 is the activity that forwards the album; it gets an OK result under the
        // "ImagePickerImages" key carrying the photo as its only Image.
        shadowOf(relay).receiveResult(shadowOf(relay).nextStartedActivity, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("ImagePickerImages", arrayListOf(Image(1, file.name, file.path, 1, "Camera"))))
        // The crop screen is started on the home's behalf, so its intent comes from the home's
        // shadow again.
        val crop = Robolectric.buildActivity(SignatureActivity::class.java, shadowOf(editor).nextStartedActivity)
            .setup().visible().get()

        crop.findViewById<View>(R.id.signature_confirm).performClick()
        idleUntil("the cropped signature") {
            main.idleFor(Duration.ofMillis(100))
            signature != null
        }

        // the crop box starts centred, half the photo wide and half as tall as wide
        assertEquals(400.0, signature!!.width.toDouble(), 4.0)
        // A centred box 400 wide and 200 tall covers x 200 to 600 and y 200 to 400. The bar then
        // lands at y 90 to 110 of the crop, and the 4-pixel tolerance allows for rounding.
        assertEquals(200.0, signature!!.height.toDouble(), 4.0)
        // Crop pixel (200, 100) is photo pixel (400, 300), inside the bar, whose red is 16, so the
        // JPEG value stays below 80.
        assertTrue(Color.red(signature!!.getPixel(200, 100)) < 80)
        // Crop pixel (200, 20) is photo pixel (400, 220), which is paper with red 244, so it stays
        // above 200.
        assertTrue(Color.red(signature!!.getPixel(200, 20)) > 200)
        // The crop screen closes after it hands the bitmap back.
        assertTrue(crop.isFinishing)
    }
}
