/*
 * Checks the file-core tasks against a fresh Robolectric application per test. Each test writes
 * small JPEGs with photo, saves them as documents through save (ArchiveOpenTask), then reads the
 * store back through ChildListTask, ArchiveDetailTask, FileInfoRepo and FileSearchTask. Every task
 * is run synchronously with execute(), so each assertion sees the state the previous call left.
 * The tests list the top level by passing an empty parent id, and compare names sorted so listing
 * order never matters.
 */
package app.archive

import android.graphics.Bitmap
import android.graphics.Color
import app.archive.loader.AddFilesTask
import app.archive.loader.ArchiveDetailTask
import app.archive.loader.ArchiveOpenTask
import app.archive.loader.ChildListTask
import app.archive.loader.CreateDirTask
import app.archive.loader.DeleteFilesTask
import app.archive.loader.FileSearchTask
import app.archive.loader.MoveFilesTask
import app.archive.loader.SimpleRenameTask
import app.archive.model.ArchiveFileQuery
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import app.fileinfo.FileInfoRepo
import app.util.AppContextHolder
import base.storage.KeyValueStore
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.repo.filecore.FileType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The user file store that the file tab, the document screens and the scanner share: documents
 * are saved, filed by kind, listed, searched, renamed, moved and deleted through the file-core
 * tasks, with their files and records kept in step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileCoreTest {

    /**
     * A getter rather than a stored value, so every use reads the application of the test that is
     * running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun useThisTestsApplication() {
        // each test has its own application, files and databases
        AppContextHolder.init(context)
    }

    /**
     * Fills a 40x30 bitmap with one colour and writes it as a quality-90 JPEG in the cache
     * directory; the same name overwrites the earlier file, and the absolute path is what the save
     * requests take.
     */
    private fun photo(name: String, color: Int = Color.WHITE): String {
        val file = File(context.cacheDir, name)
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    /**
     * Puts one RequestFileInfo per path (with no extras) into the request and runs
     * ArchiveOpenTask; the test fails on a null result, an unsuccessful one or a missing response.
     */
    private fun save(type: FileType, name: String, vararg paths: String): ArchiveResponse {
        val builder = ArchiveRequest.Builder()
        builder.fileType = type
        builder.name = name
        paths.forEach { builder.files.add(RequestFileInfo(it, null)) }
        val result = ArchiveOpenTask(ArchiveRequest(builder)).execute()!!
        assertTrue(result.success)
        return result.response!!
    }

    /**
     * Sorting the display names keeps the assertions independent of the order the listing returns.
     */
    private fun names(parentId: String) = ChildListTask(parentId).execute().map { it.source.displayName }.sorted()

    @Test
    fun scanIsSavedAsDocumentFolderAtTheRoot() {
        // Two pages for one JUST_ARCHIVE document, so both the page count and the page order can
        // be checked.
        val doc = save(FileType.JUST_ARCHIVE, "Invoice", photo("a.jpg"), photo("b.jpg"))

        assertEquals(FileType.JUST_ARCHIVE, doc.type)
        assertEquals("Invoice", doc.displayName)
        assertEquals(2, doc.files.size)
        doc.files.forEach {
            assertTrue(File(it.path).isFile)
            // Pages must be copied under filesDir, not left at their cache-directory paths.
            assertTrue(it.path.startsWith(context.filesDir.absolutePath))
        }

        val root = ChildListTask("").execute()
        assertEquals(1, root.size)
        val entry = root[0]
        assertEquals(doc.archiveId, entry.source.fileId)
        assertTrue(entry.isDir)
        assertTrue(entry.isArchive)
        // childCount of a document folder is its page count, here 2.
        assertEquals(2, entry.childCount)

        // a page opens as its whole document
        val opened = ArchiveDetailTask(doc.files[1].fileId).execute()!!
        assertEquals(doc.archiveId, opened.archiveId)
        // The opened document keeps its pages in saving order.
        assertEquals(doc.files.map { it.fileId }, opened.files.map { it.fileId })
    }

    @Test
    fun typedScansAreFiledInOneCategoryFolder() {
        // Two ID_CARD saves must share one category folder rather than each making its own.
        val first = save(FileType.ID_CARD, "Card 1", photo("front.jpg"))
        val second = save(FileType.ID_CARD, "Card 2", photo("back.jpg"))

        val root = ChildListTask("").execute()
        assertEquals(1, root.size)
        val category = root[0]
        // The stored fileType is compared as an Int against the enum's value, and the folder's
        // name must be the localized ID-card string resource.
        assertEquals(FileType.CATEGORY_ID_CARD.value, category.source.fileType.toInt())
        assertEquals(context.getString(com.cf.jgpdf.R.string.common_id_card), category.source.displayName)
        assertTrue(category.isDir)
        assertFalse(category.isArchive)
        assertEquals(listOf("Card 1", "Card 2"), names(category.source.fileId))
        // The parent link is also checked in the FileInfoRepo records, not only in the listing.
        assertEquals(category.source.fileId, FileInfoRepo.findById(first.archiveId!!).parentId)
        assertEquals(category.source.fileId, FileInfoRepo.findById(second.archiveId!!).parentId)
    }

    @Test
    fun everyDocumentKindGoesToItsOwnCategory() {
        // Every FileType that FileCategory marks as a category kind is saved once, named doc0,
        // doc1 and so on by index.
        val kinds = FileType.values().filter { FileCategory.of(it).isCategory }
        kinds.forEachIndexed { i, type -> save(type, "doc$i", photo("k$i.jpg")) }

        // If two kinds shared a folder the map would hold fewer entries than there are kinds, and
        // the next assertion would fail.
        val categories = ChildListTask("").execute().associateBy { it.source.fileType.toInt() }
        assertEquals(kinds.size, categories.size)
        kinds.forEachIndexed { i, type ->
            val expected = FileType.values().first {
                FileCategory.of(it).labelRes == FileCategory.of(type).categoryNameRes && !FileCategory.of(it).isArchive
            }
            val folder = categories.getValue(expected.value)
            assertEquals(listOf("doc$i"), names(folder.source.fileId))
        }
    }

    @Test
    fun foldersAreMadeOnceByName() {
        // CreateDirTask(name, parentId) answers with a code and the new entry; 0 means created.
        val made = CreateDirTask("Work", "").execute()
        assertEquals(0, made.code)
        assertTrue(made.value!!.isDir)
        assertFalse(made.value!!.isArchive)
        // A second folder of the same name under the same parent gives -1, and an empty name gives
        // -2.
        assertEquals(-1, CreateDirTask("Work", "").execute().code)
        assertEquals(-2, CreateDirTask("", "").execute().code)
        // The folder must also exist as a directory on disk.
        assertTrue(FileInfoRepo.getFile(made.value!!.source.fileId).isDirectory)
        // Neither failed attempt left an entry behind.
        assertEquals(listOf("Work"), names(""))
    }

    @Test
    fun renameKeepsNamesUniqueAmongSiblings() {
        val doc = save(FileType.JUST_ARCHIVE, "Scan", photo("r.jpg"))
        val dir = CreateDirTask("Bills", "").execute().value!!.source

        // Renaming the document to an unused name returns 0.
        assertEquals(0, SimpleRenameTask(null, null, doc.archiveId!!, "Receipt").execute().code)
        assertEquals(listOf("Bills", "Receipt"), names(""))
        // The folder may not take the name the document now has: the result is -1 and the document
        // keeps "Receipt".
        assertEquals(-1, SimpleRenameTask(null, null, dir.fileId, "Receipt").execute().code)
        assertEquals("Receipt", ArchiveDetailTask(doc.archiveId!!).execute()!!.displayName)
    }

    @Test
    fun moveTakesDocumentsAndTheirPagesIntoAFolder() {
        val doc = save(FileType.JUST_ARCHIVE, "Letter", photo("m1.jpg"), photo("m2.jpg"))
        val dir = CreateDirTask("Archive", "").execute().value!!.source

        val bean = FileInfoRepo.findById(doc.archiveId!!)
        // MoveFilesTask takes repository records rather than ids and reports success as a Boolean.
        assertTrue(MoveFilesTask(listOf(bean), dir.fileId).execute())

        assertEquals(listOf("Archive"), names(""))
        assertEquals(listOf("Letter"), names(dir.fileId))
        val moved = ArchiveDetailTask(doc.archiveId!!).execute()!!
        assertEquals(2, moved.files.size)
        moved.files.forEach { assertTrue(it.path, File(it.path).isFile) }
        // The page paths now contain the folder's id, so the files were moved on disk, not only
        // re-parented in the records.
        assertTrue(moved.files[0].path.contains(dir.fileId))
    }

    @Test
    fun deleteRemovesRecordsFilesAndEditState() {
        val doc = save(FileType.JUST_ARCHIVE, "Old", photo("d1.jpg"), photo("d2.jpg"))
        // A second document checks that deleting touches only the listed id.
        val keep = save(FileType.JUST_ARCHIVE, "Keep", photo("d3.jpg"))
        val page = doc.files[0]
        // Stores an edit record for the first page under the key built from its file id, so the
        // delete has edit state to remove.
        val shapes = KeyValueStore("new_cut_shape")
        shapes.editor.putString(shapes.buildKey(page.fileId), "{\"rotation\":90}")
        shapes.commit()
        // Taken before the delete, while the record that maps the id to the folder still exists.
        val folder = FileInfoRepo.getFile(doc.archiveId!!)

        assertTrue(DeleteFilesTask(listOf(doc.archiveId!!)).execute())

        assertEquals(listOf("Keep"), names(""))
        assertFalse(folder.exists())
        doc.files.forEach { assertFalse(File(it.path).exists()) }
        // A new store instance read by the plain page id must give the default, so the delete
        // removed the record from storage.
        assertEquals("", KeyValueStore("new_cut_shape").getString(page.fileId, ""))
        assertEquals(1, ArchiveDetailTask(keep.archiveId!!).execute()!!.files.size)
    }

    @Test
    fun searchFindsByNameEverywhereFromTheRootAndInsideAFolder() {
        val dir = CreateDirTask("Tax", "").execute().value!!.source
        val doc = save(FileType.JUST_ARCHIVE, "Invoice March", photo("s1.jpg"))
        save(FileType.JUST_ARCHIVE, "Contract", photo("s2.jpg"))
        // The first invoice is moved into the folder, so a search from the top level must reach
        // into subfolders; the second stays at the top.
        MoveFilesTask(listOf(FileInfoRepo.findById(doc.archiveId!!)), dir.fileId).execute()
        save(FileType.JUST_ARCHIVE, "invoice april", photo("s3.jpg"))

        // The match ignores case: "invoice" finds "Invoice March" and "invoice april".
        val everywhere = FileSearchTask("", "invoice").execute().map { it.source.displayName }.sorted()
        assertEquals(listOf("Invoice March", "invoice april"), everywhere)
        // Searching from the folder finds only what is inside it.
        val inFolder = FileSearchTask(dir.fileId, "invoice").execute().map { it.source.displayName }
        assertEquals(listOf("Invoice March"), inFolder)
        // An empty query returns nothing, not every file.
        assertTrue(FileSearchTask("", "").execute().isEmpty())
        // _ and % are searched for as they are, not as wildcards
        assertTrue(FileSearchTask("", "in_oice").execute().isEmpty())
    }

    @Test
    fun pagesAreAddedToAnOpenDocument() {
        val doc = save(FileType.JUST_ARCHIVE, "Notes", photo("p1.jpg"))
        // The added page carries "extra" as its extras, which must come back on the added file.
        val builder = ArchiveFileQuery.Builder()
        builder.archiveId = doc.archiveId!!
        builder.files.add(RequestFileInfo(photo("p2.jpg"), "extra"))

        val added = AddFilesTask(ArchiveFileQuery(builder)).execute()!!

        assertEquals(1, added.addedFileList.size)
        assertEquals("extra", added.addedFileList[0].extras)
        val all = ArchiveDetailTask(doc.archiveId!!).execute()!!
        assertEquals(2, all.files.size)
        // The new page goes after the existing one, at index 1.
        assertEquals(added.addedFileList[0].fileId, all.files[1].fileId)
        // An empty id gives null rather than an exception.
        assertNull(ArchiveDetailTask("").execute())
        assertNotNull(added.type)
    }
}
