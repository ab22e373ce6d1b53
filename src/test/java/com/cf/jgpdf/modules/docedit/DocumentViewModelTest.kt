/*
 * Builds a three-page archive from freshly written JPEG files through ArchiveOpenTask, gives its
 * files to DocumentViewModel, and checks the model's list, selection, deletion and rename against
 * what ArchiveDetailTask reads back from storage. Deletion and renaming finish off the test
 * thread, so settle drives the main looper until a condition holds. The assertion after each
 * settle repeats that condition, so a timeout fails as a plain assertion rather than a hang.
 */
package com.cf.jgpdf.modules.docedit

import android.graphics.Bitmap
import android.os.Looper
import app.archive.loader.ArchiveDetailTask
import app.archive.loader.ArchiveOpenTask
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import app.util.AppContextHolder
import com.cf.jgpdf.modules.docedit.bean.DocumentBeanType
import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel
import com.cf.jgpdf.repo.filecore.FileType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The document page manager's data: page grid layout, selecting and deleting pages, renaming the document. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentViewModelTest {

    /**
     * Polls the condition every 20 ms for up to five seconds, draining queued main-looper work
     * each round. It returns quietly on timeout and leaves the failure to the next assertion. The
     * loop body runs at least once, so pending posts are delivered even when the condition already
     * holds.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < until)
    }

    @Test
    fun pagesAreSelectedDeletedAndTheDocumentRenamed() {
        val context = RuntimeEnvironment.getApplication()
        AppContextHolder.init(context)
        val builder = ArchiveRequest.Builder()
        builder.fileType = FileType.JUST_ARCHIVE
        builder.name = "Pages"
        for (i in 1..3) {
            val file = File(context.cacheDir, "p$i.jpg")
            // A 10x10 bitmap compressed as JPEG at quality 90 gives each page a real, decodable
            // image file, p1.jpg to p3.jpg in the cache directory.
            val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            builder.files.add(RequestFileInfo(file.absolutePath, null))
        }
        val doc = ArchiveOpenTask(ArchiveRequest(builder)).execute()!!.response!!
        val model = DocumentViewModel()

        model.addDocuments(doc.files)
        val list = model.documentList.value!!
        // the capture entry first, the pages, the puzzle entry last
        assertEquals(listOf(DocumentBeanType.CAPTURE, DocumentBeanType.NORMAL, DocumentBeanType.NORMAL,
            DocumentBeanType.NORMAL, DocumentBeanType.PUZZLE), list.map { it.type })

        // select two pages and delete them
        model.selectable.value = true
        // This holds with selection mode on and no page checked yet.
        assertTrue(model.selectableAndEmpty)
        // Index 0 is the capture entry, so indexes 1 and 2 are the first two pages. Each bean's
        // isCheck is set before selectItem is called with it.
        list[1].isCheck = true
        model.selectItem(list[1])
        list[2].isCheck = true
        model.selectItem(list[2])
        // Both selected pages are now the files to operate on.
        assertEquals(2, model.getOperateFileInfos().size)
        model.deleteSelectItems()
        settle { model.documentList.value!!.count { it.type == DocumentBeanType.NORMAL } == 1 }

        assertEquals(1, model.documentList.value!!.count { it.type == DocumentBeanType.NORMAL })
        // with one page left, the puzzle entry goes too
        assertEquals(listOf(DocumentBeanType.CAPTURE, DocumentBeanType.NORMAL), model.documentList.value!!.map { it.type })
        // Only the third page's file id is left in the stored archive, so the two pages were
        // removed from storage and not only from the list. The first page's image file is also
        // gone from disk.
        assertEquals(listOf(doc.files[2].fileId), ArchiveDetailTask(doc.archiveId!!).execute()!!.files.map { it.fileId })
        assertFalse(File(doc.files[0].path).exists())

        // rename the document
        var renamed: Boolean? = null
        // renameArchive answers through its callback, which is awaited before the stored display
        // name is read.
        model.renameArchive("Renamed", doc.archiveId!!) { renamed = it }
        settle { renamed != null }
        assertEquals(true, renamed)
        assertEquals("Renamed", ArchiveDetailTask(doc.archiveId!!).execute()!!.displayName)
    }
}
