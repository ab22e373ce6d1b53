/*
 * Checks PictureArchiver.archive(type, pictures, archiveId), which turns PictureBeans into a
 * document's pages. picture writes a JPEG to the cache directory and gives it its path as title
 * and its file name as pictureId; after archiving, each pictureId must equal its stored page's
 * fileId. The edits are read back with shapeOf as CutShapeEx JSON stored by file id in
 * KeyValueStore("new_cut_shape"). A null archiveId makes a new document, while an existing id
 * appends to that document.
 */
package app.photo.archive

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.archive.loader.ArchiveDetailTask
import app.archive.loader.ChildListTask
import app.util.AppContextHolder
import base.storage.KeyValueStore
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.repo.filecore.FileType
import com.cf.scan.core.Scanner
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** Edited pictures become the pages of a document, with their crop and filter applied. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureArchiverTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun useThisTestsApplication() {
        AppContextHolder.init(context)
    }

    /**
     * Colour channels of 200, 180 and 160 are unequal, so a gray filter shows in the result as
     * equal channels.
     */
    private fun picture(name: String, w: Int, h: Int): PictureBean {
        val file = File(context.cacheDir, name)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 180, 160))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return PictureBean().apply { title = file.absolutePath; pictureId = name }
    }

    private fun shapeOf(fileId: String): CutShapeEx =
        Gson().fromJson(KeyValueStore("new_cut_shape").getString(fileId, ""), CutShapeEx::class.java)

    @Test
    fun picturesBecomeADocumentWithTheirEditsApplied() {
        val cropped = picture("crop.jpg", 200, 100)
        // Corners (20,10), (120,10), (20,60), (120,60) in a 200x100 image give a crop of 120-20 =
        // 100 by 60-10 = 50, the size checked below.
        cropped.cutShape.setPoints(floatArrayOf(20f, 10f, 120f, 10f, 20f, 60f, 120f, 60f), 200, 100)
        cropped.cutShape.filterType = Scanner.FilterType.FILTER_ENHANCE_GRAY
        val plain = picture("plain.jpg", 80, 60)

        // A null archiveId makes a new document from both pictures, in list order.
        val result = PictureArchiver().archive(FileType.JUST_ARCHIVE, listOf(cropped, plain), null)

        assertTrue(result.success)
        val doc = result.response!!
        assertEquals(2, doc.files.size)
        // each picture now stands for its stored page
        assertEquals(doc.files.map { it.fileId }, listOf(cropped.pictureId, plain.pictureId))
        // the cropped page shows its edited image: the crop of the original, filtered
        val edited = shapeOf(cropped.pictureId)
        // editPath names the edited image file kept apart from the stored original.
        val image = BitmapFactory.decodeFile(edited.editPath)
        assertEquals(100, image.width)
        assertEquals(50, image.height)
        // The centre of the 100x50 crop; the channels must agree within 3, leaving room for small
        // per-channel differences.
        val pixel = image.getPixel(50, 25)
        assertEquals(Color.red(pixel).toFloat(), Color.green(pixel).toFloat(), 3f)
        assertEquals(Color.green(pixel).toFloat(), Color.blue(pixel).toFloat(), 3f)
        // the untouched page keeps its original
        assertTrue(shapeOf(plain.pictureId).editPath.isEmpty())
        // the store keeps the originals
        assertEquals(200, BitmapFactory.decodeFile(doc.files[0].path).width)
    }

    @Test
    fun picturesAreAddedToAnExistingDocument() {
        val archiver = PictureArchiver()
        val first = archiver.archive(FileType.JUST_ARCHIVE, listOf(picture("one.jpg", 40, 40)), null).response!!
        val more = picture("two.jpg", 40, 40)

        // Passing the first document's id appends to it instead of making a second document.
        val result = archiver.archive(FileType.JUST_ARCHIVE, listOf(more), first.archiveId)

        assertTrue(result.success)
        assertEquals(first.archiveId, result.response!!.archiveId)
        assertEquals(2, result.response!!.files.size)
        assertEquals(result.response!!.files[1].fileId, more.pictureId)
        // Still one entry at the top level, so no new document was made.
        assertEquals(1, ChildListTask("").execute().size)
        assertEquals(2, ArchiveDetailTask(first.archiveId!!).execute()!!.files.size)
    }

    @Test
    fun nothingIsSavedWithoutPictures() {
        // An empty list gives an unsuccessful result, and the top level stays empty.
        assertFalse(PictureArchiver().archive(FileType.JUST_ARCHIVE, emptyList(), null).success)
        assertTrue(ChildListTask("").execute().isEmpty())
    }
}
