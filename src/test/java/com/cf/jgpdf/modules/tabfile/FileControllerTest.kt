/*
 * Tests for the file tab's logic, run on the controllers directly instead of through the fragment.
 * In setUp, FileController gets a FileTabViewModel whose list is observed forever and copied into
 * the adapter's items, as the fragment's observer does, so shown() sees only what reached the
 * list. Documents are made synchronously by save through ArchiveOpenTask, and folders by
 * CreateDirTask.execute(). Work passed to IODispatcher answers on the main looper, so settle
 * sleeps and idles that looper in turns until a condition holds or five seconds pass.
 * ExplorerController, the move chooser's logic, is tested with a ViewModel of its own.
 */
package com.cf.jgpdf.modules.tabfile

import android.graphics.Bitmap
import android.os.Looper
import app.archive.loader.ArchiveOpenTask
import app.archive.loader.CreateDirTask
import app.archive.loader.DeleteFilesTask
import app.archive.loader.MoveFilesTask
import app.archive.loader.SimpleRenameTask
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import app.explorer.adapter.ExplorerItem
import app.explorer.adapter.PathItemState
import app.file.search.SearchTask
import app.util.AppContextHolder
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.tabfile.adapter.FileExplorerListViewAdapter
import com.cf.jgpdf.modules.tabfile.adapter.FileSortedListViewAdapter
import com.cf.jgpdf.modules.tabfile.controller.CreateDirCallback
import com.cf.jgpdf.modules.tabfile.controller.DeleteCallback
import com.cf.jgpdf.modules.tabfile.controller.ExplorerController
import com.cf.jgpdf.modules.tabfile.controller.FileController
import com.cf.jgpdf.modules.tabfile.controller.MoveFileCallback
import com.cf.jgpdf.modules.tabfile.controller.RenameCallback
import com.cf.jgpdf.modules.tabfile.viewmodel.ExplorerViewModel
import com.cf.jgpdf.modules.tabfile.viewmodel.FileTabViewModel
import com.cf.jgpdf.repo.filecore.FileType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The file tab's logic as the fragment drives it: listing, opening folders and documents, select
 * mode, and the create, rename, delete, move and search results reaching the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileControllerTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var viewModel: FileTabViewModel
    private lateinit var controller: FileController

    @Before
    fun setUp() {
        // The holder is set before the ViewModel and controller are made, so they find the context
        // when they start work.
        AppContextHolder.init(context)
        viewModel = FileTabViewModel()
        controller = FileController(viewModel, FileSortedListViewAdapter(null))
        // the fragment's observer: the list goes into the adapter
        viewModel.fileListLiveData.observeForever { list ->
            controller.adapter.items.clear()
            // A null list clears the adapter, since orEmpty turns it into an empty list.
            controller.adapter.items.addAll(list.orEmpty())
        }
    }

    /** Runs the IODispatcher's work and the main-thread callbacks until [done] holds. */
    private fun settle(done: () -> Boolean = { false }) {
        // The deadline is five seconds of real time. A timeout returns quietly, so each caller
        // asserts afterwards; with the default done, the loop always runs until the deadline.
        val until = System.currentTimeMillis() + 5000
        do {
            // The pause lets IODispatcher's background work run between drains of the main looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < until)
    }

    private fun quiet() {
        // a task given after every earlier one answers last
        var finished = false
        IODispatcher.execute(CreateDirTask("", "")) { finished = true }
        settle { finished }
    }

    /**
     * Writes a 20 by 20 JPEG named after the document and opens a one-page document of the given
     * type from it.
     */
    private fun save(type: FileType, name: String): ArchiveResponse {
        val file = File(context.cacheDir, "$name.jpg")
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val builder = ArchiveRequest.Builder()
        builder.fileType = type
        builder.name = name
        builder.files.add(RequestFileInfo(file.absolutePath, null))
        return ArchiveOpenTask(ArchiveRequest(builder)).execute()!!.response!!
    }

    private fun shown(): List<String> = controller.adapter.items.map { it.data.source.displayName }

    /**
     * Waits for the refresh's own callback, so the list is current when the test asserts.
     */
    private fun refresh() {
        var done = false
        controller.refresh { done = true }
        settle { done }
    }

    @Test
    fun listsFoldersFirstThenDocumentsNewestFirst() {
        save(FileType.JUST_ARCHIVE, "Older")
        // The 5 ms pause gives the two documents different times, so newest-first has a defined
        // order.
        Thread.sleep(5)
        save(FileType.JUST_ARCHIVE, "Newer")
        // The folder is made last but must still head the list.
        CreateDirTask("Plain", "").execute()

        refresh()

        assertEquals(listOf("Plain", "Newer", "Older"), shown())
        // A non-empty list hides the empty view.
        assertEquals(false, controller.liveData.showEmpty.value)
    }

    @Test
    fun categoryFolderOpensInTheTabAndBackReturnsToTheRoot() {
        // An ID_CARD document appears at the root as one category folder; single() fails if
        // anything else is listed.
        save(FileType.ID_CARD, "Card")
        refresh()
        val category = controller.adapter.items.single().data.source

        controller.openFolder(category)
        settle { shown() == listOf("Card") }

        assertEquals(listOf("Card"), shown())
        // Inside a folder the position is 1, the title is the folder's name and visibility is
        // false; back at the root they return to 0 and true.
        assertEquals(1, viewModel.positionLiveData.value)
        assertEquals(category.displayName, viewModel.titleLiveData.value)
        assertEquals(false, viewModel.visibleLiveData.value)

        assertTrue(controller.goBack())
        settle { shown() == listOf(category.displayName) }
        assertEquals(0, viewModel.positionLiveData.value)
        assertEquals(true, viewModel.visibleLiveData.value)
        // At the root, goBack has nothing to leave and returns false.
        assertFalse(controller.goBack())
    }

    @Test
    fun aDocumentOpensWithItsPages() {
        val doc = save(FileType.JUST_ARCHIVE, "Doc")
        refresh()
        var opened: ArchiveResponse? = null

        controller.openArchive(controller.adapter.items.single().data.source) { opened = it }
        settle { opened != null }

        assertEquals(doc.archiveId, opened!!.archiveId)
        // The opened document must carry the saved one's file ids in the same order.
        assertEquals(doc.files.map { it.fileId }, opened!!.files.map { it.fileId })
    }

    @Test
    fun selectModeShowsCheckBoxesAndResets() {
        save(FileType.JUST_ARCHIVE, "A")
        refresh()

        controller.enterSelectMode()
        assertTrue(viewModel.isExpanded("key_item_checkbox"))
        // Select mode marks every item selected and leaves each unpinned; the next lines show that
        // checkedItems counts pinned items.
        assertTrue(controller.adapter.items.all { it.selected && !it.pinned })

        controller.adapter.items[0].pinned = true
        assertEquals(1, controller.adapter.checkedItems().size)

        controller.resetCheckState()
        assertFalse(viewModel.isExpanded("key_item_checkbox"))
        // Resetting clears both flags on every item and collapses the checkbox key.
        assertTrue(controller.adapter.items.none { it.selected || it.pinned })
        // back leaves select mode before it leaves a folder
        controller.enterSelectMode()
        assertTrue(controller.goBack())
        assertFalse(viewModel.isExpanded("key_item_checkbox"))
    }

    @Test
    fun createRenameDeleteAndMoveReachTheList() {
        val doc = save(FileType.JUST_ARCHIVE, "Report")
        refresh()
        val codes = ArrayList<Int>()

        IODispatcher.execute(CreateDirTask("Work", ""), CreateDirCallback(controller) { codes.add(it) })
        IODispatcher.execute(CreateDirTask("Work", ""), CreateDirCallback(controller) { codes.add(it) })
        settle { codes.size == 2 }
        // The tasks answer in the order given: the first "Work" gets 0 and the duplicate name gets
        // -1.
        assertEquals(listOf(0, -1), codes)
        // The rejected duplicate adds nothing, and the new folder precedes the document.
        assertEquals(listOf("Work", "Report"), shown())

        IODispatcher.execute(SimpleRenameTask(null, null, doc.archiveId!!, "Summary"), RenameCallback(controller) { codes.add(it) })
        // Waits for both the result code and the new name, since the list may update after the
        // code arrives.
        settle { codes.size == 3 && shown().contains("Summary") }
        assertEquals(0, codes[2])
        assertEquals(listOf("Work", "Summary"), shown())

        // The target is the folder that is not a document; the item moved is the document.
        val work = controller.adapter.items.first { it.data.isDir && !it.data.isArchive }.data.source
        val moving = controller.adapter.items.first { it.data.isArchive }.data.source
        IODispatcher.execute(MoveFilesTask(listOf(moving), work.fileId), MoveFileCallback(controller))
        settle { shown() == listOf("Work") }
        // The moved document leaves the root, and only the folder remains.
        assertEquals(listOf("Work"), shown())

        IODispatcher.execute(DeleteFilesTask(listOf(work.fileId)), DeleteCallback(controller))
        settle { shown().isEmpty() }
        assertTrue(shown().isEmpty())
        // Deleting the last item turns the empty view on.
        assertEquals(true, controller.liveData.showEmpty.value)
    }

    @Test
    fun searchShowsTheStoreMatchesWhileFiltering() {
        val dir = CreateDirTask("Bills", "").execute().value!!.source
        val doc = save(FileType.JUST_ARCHIVE, "Water bill")
        // Moving "Water bill" into "Bills" leaves the root with "Bills" and "Phone".
        MoveFilesTask(listOf(app.fileinfo.FileInfoRepo.findById(doc.archiveId!!)), dir.fileId).execute()
        save(FileType.JUST_ARCHIVE, "Phone")
        refresh()
        assertEquals(listOf("Bills", "Phone"), shown())

        // the search box keeps the folder's list aside while it filters
        controller.unfilteredList = ArrayList(controller.items)
        // run() works on the test thread, and its results reach the list through the main looper,
        // which settle drains.
        SearchTask(controller, "bill").run()
        settle { shown().contains("Water bill") }

        // The match ignores case ("bill" finds "Bills") and reaches the document inside the
        // folder. "Phone" is left out, and the names are sorted since order is not under test.
        assertEquals(listOf("Bills", "Water bill"), shown().sorted())
    }

    @Test
    fun moveChooserListsFoldersButNotTheMovedOnes() {
        val a = CreateDirTask("A", "").execute().value!!.source
        val b = CreateDirTask("B", "").execute().value!!.source
        CreateDirTask("Inner", a.fileId).execute()
        save(FileType.JUST_ARCHIVE, "Doc")
        val explorerVm = ExplorerViewModel()
        // Clicks are not under test, so the listener does nothing.
        val explorer = ExplorerController(explorerVm, FileExplorerListViewAdapter(object : FileExplorerListViewAdapter.ItemClickListener {
            override fun invoke(index: Int) {}
        }))
        explorer.excludeFiles.add(b.fileId)

        explorer.navigateTo(null)
        settle { explorerVm.files.value != null }
        // "B" is excluded, "Inner" lives inside "A" and the document is not a folder, so only "A"
        // is listed.
        assertEquals(listOf("A"), explorerVm.files.value!!.map { it.data.source.displayName })
        assertEquals(null, explorer.currentBean())

        val folder: ExplorerItem = explorerVm.files.value!!.single()
        // Clearing the list makes the next settle wait for the new folder's listing instead of
        // returning on the stale one.
        explorerVm.files.value = null
        explorer.navigateTo(PathItemState(folder.data, true))
        settle { explorerVm.files.value != null }
        assertEquals(listOf("Inner"), explorerVm.files.value!!.map { it.data.source.displayName })
        assertEquals(a.fileId, explorer.currentDirBean()!!.fileId)
        // Entering a folder pushes a path stack, which must now have a value.
        assertNotNull(explorerVm.stackLiveData.value)
    }
}
