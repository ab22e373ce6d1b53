/*
 * One test: the share sheet saves a document's pages to the album. It builds the home screen,
 * makes a two-page JUST_ARCHIVE document named "Doc" from blank JPEGs, and asks
 * GCoreWrapper.Ins.mellaZoStore to share its files. It taps "Save to album" in the sheet, then the
 * button in the dialog that follows. Then it waits until the media scanner shadow has recorded two
 * paths that point to real files.
 */
package com.cf.jgpdf.modules.share

import android.graphics.Bitmap
import android.os.Looper
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.dialogWindow
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.tap
import com.cf.jgpdf.main.withText
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import app.archive.loader.ArchiveOpenTask
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import com.cf.jgpdf.repo.filecore.FileType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.io.FileOutputStream

/** The archive's share sheet saves its pages into the album. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumShareTest {

    /**
     * Idled between the sheet and the dialog so each can appear before it is tapped.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun saveToAlbumAddsThePagesToTheAlbum() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val builder = ArchiveRequest.Builder()
        builder.fileType = FileType.JUST_ARCHIVE
        builder.name = "Doc"
        for (name in listOf("a", "b")) {
            val page = File(home.cacheDir, "$name.jpg")
            // Each page is a blank 40 by 60 bitmap, written as a JPEG at quality 90.
            FileOutputStream(page).use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            builder.files.add(RequestFileInfo(page.path, null))
        }
        // Runs synchronously and fails at once through !! if the document was not made.
        val archive = ArchiveOpenTask(ArchiveRequest(builder)).execute()!!.response!!

        GCoreWrapper.Ins.mellaZoStore.shareFiles(home, archive.files, 0)
        // The sheet is posted, so the looper runs before the sheet's window is searched.
        main.idle()
        dialogWindow().withText("Save to album").tap()
        // Lets the dialog that follows the tap open before its button is searched.
        main.idle()
        dialogWindow().withText("确定").tap()

        // ShadowMediaScannerConnection records each path passed to scanFile, so two entries mean
        // both pages were handed to the scanner.
        idleUntil("the album") { ShadowMediaScannerConnection.getSavedPaths().size == 2 }
        // isFile checks that each recorded path exists as a file, not only that it was scanned.
        assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().count { File(it).isFile })
    }
}
