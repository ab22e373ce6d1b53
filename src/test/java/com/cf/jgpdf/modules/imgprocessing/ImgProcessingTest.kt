/*
 * openWithShots puts the picture mode and camera source into the shared memory cache and writes
 * page photos turned by the given angles. It then starts the crop screen from a MainActivity the
 * way the camera does. Each test alternates clicks with idleUntil loops that advance the main
 * looper's clock by 100 ms a round. Corner finding and cutting finish in the background and show
 * up only as files at each page's editPath. Results are checked in the stored archive through
 * ArchiveDetailTask and in the extras of the next started activity.
 */
package com.cf.jgpdf.modules.imgprocessing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.archive.loader.ArchiveDetailTask
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.nextStarted
import com.cf.jgpdf.main.pagePhoto
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.archive.ArchiveActivity
import com.cf.jgpdf.modules.docedit.DocumentActivity
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.imgprocessing.preview.ImgPuzzleFragment
import com.cf.jgpdf.modules.photograph.PictureBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The crop screen cuts, turns and saves a page, and two pages as a document; in certificate mode it lays out both sides of a card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImgProcessingTest {

    /**
     * One shadow of the main looper is kept for the class, so every wait loop can advance its
     * clock.
     */
    private val main = shadowOf(Looper.getMainLooper())

    /** The crop screen as the camera opens it with shots taken in [mode], of pages turned by [angles]. */
    private fun openWithShots(mode: Mode.PictureMode, vararg angles: Float): ImgProcessingActivity {
        // The mode goes into the shared memory cache and is not passed to start, so it must be set
        // before the crop screen is built.
        GCoreWrapper.getInstance().memoryCache.setPictures(Mode.PictureFrom.HOME_TAB, mode, Mode.PictureGetType.CAMERA)
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // Page ids count from "1" in the order of the angles. For example, angles 6f and -4f give
        // ids "1" and "2" with photos 1.jpg and 2.jpg, which the certificate test checks.
        val pictures = ArrayList(angles.mapIndexed { i, angle ->
            PictureBean().apply { pictureId = "${i + 1}"; title = pagePhoto(File(dir, "${i + 1}.jpg"), angle).path }
        })
        val camera = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // start is called on a real MainActivity so the launch intent can be taken from its
        // nextStartedActivity. The screen is built with visible() so its views get real sizes for
        // layout and drawing.
        ImgProcessingActivity.start(camera, null, pictures, true)
        return Robolectric.buildActivity(ImgProcessingActivity::class.java, shadowOf(camera).nextStartedActivity)
            .setup().visible().get()
    }

    @Test
    fun twoCroppedPagesSavedMakeADocumentOfTwoPages() {
        val crop = openWithShots(Mode.PictureMode.FILE_SCAN, 6f, -4f)
        // the screen opens on the last page, which finds its page's corners
        idleUntil("the last page to load") {
            // Each round moves the looper clock forward 100 ms, so delayed posts run as well as
            // queued work.
            main.idleFor(Duration.ofMillis(100))
            crop.viewModel.pictures[1].cutShape.hasValue()
        }

        // Next starts the cut; the wait checks the editPath file of every page, not just the one
        // shown.
        crop.findViewById<View>(R.id.img_txt_next).performClick()
        idleUntil("the pages to be cut") {
            main.idleFor(Duration.ofMillis(100))
            crop.viewModel.pictures.all { File(it.cutShape.editPath).exists() }
        }
        // Save is pressed only after both cut files exist, so the document is built from cut
        // pages.
        crop.findViewById<View>(R.id.img_txt_save).performClick()

        val document = nextStarted(crop, "the document page")
        assertEquals(DocumentActivity::class.java.name, document.component!!.className)
        // DocumentActivity carries the new archive under extra_archive_target_bean. Its id is read
        // back from storage to count the two saved files.
        val archive = document.getParcelableExtra<ArchiveResponse>("extra_archive_target_bean")!!
        assertEquals(2, ArchiveDetailTask(archive.archiveId!!).execute()!!.files.size)
    }

    @Test
    fun aPageTurnedInTheEditPanelIsSavedTurned() {
        val crop = openWithShots(Mode.PictureMode.FILE_SCAN, 6f)
        val page = crop.viewModel.pictures[0]

        // Next before the page's corners are loaded: the page is cut along the corners found then
        crop.findViewById<View>(R.id.img_txt_next).performClick()
        idleUntil("the page to be cut") {
            main.idleFor(Duration.ofMillis(100))
            File(page.cutShape.editPath).exists()
        }
        // Rotation is pressed after the cut file exists and before Save, so the saved file carries
        // the turn.
        crop.findViewById<View>(R.id.img_preview_rotation).performClick()
        crop.findViewById<View>(R.id.img_txt_save).performClick()
        // Waiting for the next screen ensures the save has finished before the file is read below.
        nextStarted(crop, "the saved document")

        // the upright page comes out lying on its side
        val saved = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds, only outWidth and outHeight are filled and no pixels are
        // decoded. Both sizes go into the failure message.
        BitmapFactory.decodeFile(page.cutShape.editPath, saved)
        assertTrue("${saved.outWidth}x${saved.outHeight}", saved.outWidth > saved.outHeight)
    }

    @Test
    fun theCertificatePreviewLaysOutFrontAndBackAndSavesThem() {
        val crop = openWithShots(Mode.PictureMode.ID_CARD, 6f, -4f)
        // The preview is looked up in img_flayout_root and cast to ImgPuzzleFragment; the cast
        // fails if another fragment sits there.
        val preview = crop.supportFragmentManager.findFragmentById(R.id.img_flayout_root) as ImgPuzzleFragment

        // one A4 page showing the front and the back
        val pages = preview.viewModel.itemVMs
        assertEquals(1, pages.size)
        // Both shots share the single page in shot order, front "1" then back "2".
        assertEquals(listOf("1", "2"), pages[0].pictureBeans.map { it.pictureId })

        // The cards must be cut before the sheet is drawn, so the drawing shows the cut images.
        idleUntil("the cards to be cut") {
            main.idleFor(Duration.ofMillis(100))
            crop.viewModel.pictures.all { File(it.cutShape.editPath).exists() }
        }
        // a watermark typed in shows over the page
        val sheet = preview.requireView().findViewById<View>(R.id.puzzle_view).parent as View
        // Draws the sheet, the parent of puzzle_view, into a new bitmap of its laid-out size. That
        // size is nonzero only because the screen was made visible.
        fun drawn() = Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888).also { sheet.draw(Canvas(it)) }
        val plain = drawn()
        preview.viewModel.adapter.watermarkText = "Sample"
        // notifyDataSetChanged makes the adapter rebind with the watermark text. One 100 ms idle
        // then lets the redraw happen before the comparison.
        preview.viewModel.adapter.notifyDataSetChanged()
        main.idleFor(Duration.ofMillis(100))
        assertFalse(plain.sameAs(drawn()))

        // Save is called on the view model with null rather than through a view. It leads to
        // ArchiveActivity, with the archive id and the saved page as extras.
        preview.viewModel.clickSave(null)
        val archive = nextStarted(crop, "the archive page")
        assertEquals(ArchiveActivity::class.java.name, archive.component!!.className)
        val page = archive.getParcelableExtra<ResponseFileInfo>("extra_archive_target_bean_id")!!
        // Both sides are stored as one file in the archive, and that file is not empty.
        assertEquals(1, ArchiveDetailTask(archive.getStringExtra("extra_archive_target_id")!!).execute()!!.files.size)
        assertEquals(true, File(page.path).length() > 0)
    }
}
