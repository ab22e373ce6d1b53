/*
 * Each test saves a document from generated page photos and builds DocumentActivity from the
 * intent that DocumentActivity.start records on a MainActivity. It then gives the page manager a
 * second of looper time to load. The first test long-presses a page to show the multi-select bar,
 * deletes through the bar and its confirm dialog, and polls until one page is left. The second
 * seeds the picture source as a camera shot and opens the crop screen on a new photo. It waits for
 * the detected corners, taps next, waits for the cut file and taps save. Both tests then read the
 * stored record to check the page count.
 */
package com.cf.jgpdf.modules.docedit

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.archive.loader.ArchiveDetailTask
import app.archive.loader.ArchiveOpenTask
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.dialogWindow
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.pagePhoto
import com.cf.jgpdf.main.withText
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.docedit.bean.DocumentBeanType
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingActivity
import com.cf.jgpdf.modules.imgprocessing.edit.view.QuadrangleCutView
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.repo.filecore.FileType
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

/** The document page manager's multi-select bar deletes a page; a page taken from it joins the document. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentPageTest {

    private val main = shadowOf(Looper.getMainLooper())
    /**
     * All photos go under the app's cache folder, and a file of the same name is written over on
     * each call.
     */
    private val dir = RuntimeEnvironment.getApplication().cacheDir

    /** A saved document of [pages] pages, open on its page manager as the archive page opens it. */
    private fun openDocument(pages: Int): DocumentActivity {
        val builder = ArchiveRequest.Builder()
        builder.fileType = FileType.JUST_ARCHIVE
        for (i in 1..pages) {
            builder.files.add(RequestFileInfo(pagePhoto(File(dir, "p$i.jpg")).path, null))
        }
        val archive = ArchiveOpenTask(ArchiveRequest(builder)).execute()!!.response!!
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The arguments 2 and FILE_SCAN are passed as they stand.
        DocumentActivity.start(from, ArchiveDetailTask(archive.archiveId!!).execute()!!, 2, Mode.PictureMode.FILE_SCAN)
        val document = Robolectric.buildActivity(DocumentActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().visible().get()
        // A fixed second of looper time, rather than a poll, lets the page list load before the
        // test touches the grid.
        main.idleFor(Duration.ofSeconds(1))
        return document
    }

    @Test
    fun aLongPressedPageIsDeletedFromTheBottomBar() {
        val document = openDocument(2)
        val page = document.documentFragment
        // The multi-select bar is hidden before any long press.
        assertEquals(View.GONE, page.binding.rootConstraintLayout.visibility)

        val grid = document.findViewById<RecyclerView>(R.id.doc_recyclerview)
        // Position 1 is the second page, and the long press goes to the item's inner view, which
        // holds the listener.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.document_item_view).performLongClick()
        main.idle()
        assertEquals(View.VISIBLE, page.binding.rootConstraintLayout.visibility)
        document.findViewById<View>(R.id.tv_doc_delete).performClick()
        // The delete asks for confirmation in a dialog, and the click goes to its confirm text.
        dialogWindow().withText(document.getString(R.string.common_confirm)).performClick()

        idleUntil("the page to be deleted") {
            main.idleFor(Duration.ofMillis(100))
            // Only NORMAL entries are counted, so list entries of other types don't count as
            // pages.
            page.docViewModel.documentList.value!!.count { it.type == DocumentBeanType.NORMAL } == 1
        }
        // The stored document must lose the page too, not only the list.
        assertEquals(1, ArchiveDetailTask(page.archiveResponse!!.archiveId!!).execute()!!.files.size)
    }

    @Test
    fun aPageTakenFromThePageManagerJoinsTheDocument() {
        val document = openDocument(1)
        val page = document.documentFragment
        val archiveId = page.archiveResponse!!.archiveId!!

        // the page manager's camera hands its shot to the crop screen, which saves it into the document
        GCoreWrapper.getInstance().memoryCache.setPictures(Mode.PictureFrom.DOC_EDIT, Mode.PictureMode.FILE_SCAN, Mode.PictureGetType.CAMERA)
        // The shot is turned -5 degrees, the other way from the photos that make up the document.
        val shot = PictureBean().apply { title = pagePhoto(File(dir, "shot.jpg"), -5f).path }
        ImgProcessingActivity.start(document, archiveId, arrayListOf(shot), true)
        val crop = Robolectric.buildActivity(ImgProcessingActivity::class.java, shadowOf(document).nextStartedActivity)
            .setup().visible().get()
        // The corners are found asynchronously, so the test polls until the cut view has a shape.
        idleUntil("the shot to show with its corners") {
            main.idleFor(Duration.ofMillis(100))
            crop.findViewById<QuadrangleCutView>(R.id.img_canvas_view).shape.hasValue()
        }
        // Next cuts the shot along the corners, and the cut image is written to editPath; the test
        // polls until that file exists.
        crop.findViewById<View>(R.id.img_txt_next).performClick()
        idleUntil("the shot to be cut") {
            main.idleFor(Duration.ofMillis(100))
            File(crop.viewModel.pictures[0].cutShape.editPath).exists()
        }
        // Save is tapped only once the cut file exists.
        crop.findViewById<View>(R.id.img_txt_save).performClick()

        idleUntil("the page to join the document") {
            main.idleFor(Duration.ofMillis(100))
            page.docViewModel.documentList.value!!.count { it.type == DocumentBeanType.NORMAL } == 2
        }
        assertEquals(2, ArchiveDetailTask(archiveId).execute()!!.files.size)
        // The crop screen closes itself once the page is saved.
        assertTrue(crop.isFinishing)
    }
}
