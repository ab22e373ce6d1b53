package com.cf.jgpdf.modules.imgprocessing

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Jobs 2 and 3: the crop screen cuts and saves two pages as a document; in certificate mode it lays out both sides of a card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImgProcessingTest {

    private val main = shadowOf(Looper.getMainLooper())

    /** The crop screen as the camera opens it with two shots taken in [mode]. */
    private fun openWithTwoShots(mode: Mode.PictureMode): ImgProcessingActivity {
        GCoreWrapper.getInstance().memoryCache.setPictures(Mode.PictureFrom.HOME_TAB, mode, Mode.PictureGetType.CAMERA)
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val pictures = arrayListOf(
            PictureBean().apply { pictureId = "1"; title = pagePhoto(File(dir, "1.jpg"), 6f).path },
            PictureBean().apply { pictureId = "2"; title = pagePhoto(File(dir, "2.jpg"), -4f).path })
        val camera = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ImgProcessingActivity.start(camera, null, pictures, true)
        return Robolectric.buildActivity(ImgProcessingActivity::class.java, shadowOf(camera).nextStartedActivity)
            .setup().visible().get()
    }

    @Test
    fun twoCroppedPagesSavedMakeADocumentOfTwoPages() {
        val crop = openWithTwoShots(Mode.PictureMode.FILE_SCAN)
        // the screen opens on the last page, which finds its page's corners
        idleUntil("the last page to load") {
            main.idleFor(Duration.ofMillis(100))
            crop.viewModel.pictures[1].cutShape.hasValue()
        }

        crop.findViewById<View>(R.id.img_txt_next).performClick()
        idleUntil("the pages to be cut") {
            main.idleFor(Duration.ofMillis(100))
            crop.viewModel.pictures.all { File(it.cutShape.editPath).exists() }
        }
        crop.findViewById<View>(R.id.img_txt_save).performClick()

        val document = nextStarted(crop, "the document page")
        assertEquals(DocumentActivity::class.java.name, document.component!!.className)
        val archive = document.getParcelableExtra<ArchiveResponse>("extra_archive_target_bean")!!
        assertEquals(2, ArchiveDetailTask(archive.archiveId!!).execute()!!.files.size)
    }

    @Test
    fun theCertificatePreviewLaysOutFrontAndBackAndSavesThem() {
        val crop = openWithTwoShots(Mode.PictureMode.ID_CARD)
        val preview = crop.supportFragmentManager.findFragmentById(R.id.img_flayout_root) as ImgPuzzleFragment

        // one A4 page showing the front and the back
        val pages = preview.viewModel.itemVMs
        assertEquals(1, pages.size)
        assertEquals(listOf("1", "2"), pages[0].pictureBeans.map { it.pictureId })

        idleUntil("the cards to be cut") {
            main.idleFor(Duration.ofMillis(100))
            crop.viewModel.pictures.all { File(it.cutShape.editPath).exists() }
        }
        preview.viewModel.clickSave(null)
        val archive = nextStarted(crop, "the archive page")
        assertEquals(ArchiveActivity::class.java.name, archive.component!!.className)
        val page = archive.getParcelableExtra<ResponseFileInfo>("extra_archive_target_bean_id")!!
        assertEquals(1, ArchiveDetailTask(archive.getStringExtra("extra_archive_target_id")!!).execute()!!.files.size)
        assertEquals(true, File(page.path).length() > 0)
    }
}
