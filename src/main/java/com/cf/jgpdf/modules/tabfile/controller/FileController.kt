package com.cf.jgpdf.modules.tabfile.controller

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.archive.loader.ArchiveDetailTask
import app.archive.loader.ChildListTask
import app.archive.model.QueryResult
import app.core.main.module.tabfile.factory.FileItemFactory
import app.explorer.adapter.ExplorerItem
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.tabfile.adapter.FileSortedListViewAdapter
import com.cf.jgpdf.modules.tabfile.viewmodel.FileTabViewModel
import com.cf.jgpdf.repo.bean.FileInfoBean
import java.util.Stack

/**
 * Drives the file tab: which folder is open (the top of [dirStack], the root when it is empty),
 * the entries loaded for it page by page, select mode, and the filter of the search box.
 * Everything here runs on the main thread; the file-core tasks run on the IODispatcher.
 */
class FileController(
    @JvmField val viewModel: FileTabViewModel,
    @JvmField val adapter: FileSortedListViewAdapter,
) {

    /**
     * The list and the "nothing here" state the search box writes to.
     */
    class LiveData(viewModel: FileTabViewModel) {
        val fileList: MutableLiveData<List<ExplorerItem>> = viewModel.fileListLiveData
        val showEmpty = MutableLiveData(false)
    }

    val liveData = LiveData(viewModel)

    /**
     * The opened folders, outermost first.
     */
    val dirStack = Stack<FileInfoBean>()

    /**
     * The last page loaded of each folder, by folder id (null for the root).
     */
    val pageMap = HashMap<String?, Int>()

    val handler = Handler(Looper.getMainLooper())

    /**
     * The search of the store that runs once typing pauses, and the one that is running.
     */
    var searchTask: Runnable? = null
    var searchJob: Runnable? = null

    /**
     * The folder's entries while the search box filters them; null when it does not.
     */
    var unfilteredList: ArrayList<ExplorerItem>? = null

    /**
     * The entries loaded for the open folder.
     */
    val items = ArrayList<ExplorerItem>()

    val currentFile: FileInfoBean?
        get() = if (dirStack.isEmpty()) null else dirStack.peek()

    private val factory = FileItemFactory()

    private val selectMode: Boolean
        get() = viewModel.isExpanded(KEY_CHECKBOX)

    /**
     * Loads the first page of the open folder again; [done] runs when it is shown.
     */
    fun refresh(done: (() -> Unit)?) {
        val folder = currentFile
        val task = ChildListTask(folder?.fileId ?: "", 0, PAGE_SIZE)
        task.nameResolver = factory
        IODispatcher.execute(task, LoadMoreCallback(this, done, 0, folder))
    }

    /**
     * Shows [results] as the open folder's entries: the first page replaces them, later pages
     * add to them.
     */
    internal fun showPage(folder: FileInfoBean?, page: Int, results: List<QueryResult>) {
        if (folder?.fileId != currentFile?.fileId) {
            return
        }
        if (page == 0) {
            items.clear()
        } else if (results.isEmpty()) {
            return
        }
        pageMap[folder?.fileId] = page
        val known = items.map { it.data.source.fileId }.toHashSet()
        results.filterNot { known.contains(it.source.fileId) }
            .mapTo(items) { ExplorerItem(it, selectMode, false) }
        publish()
    }

    /**
     * Hands the entries to the list, unless the search box is filtering them.
     */
    internal fun publish() {
        if (unfilteredList != null) {
            unfilteredList = ArrayList(items)
            return
        }
        liveData.fileList.value = ArrayList(items)
        liveData.showEmpty.value = items.isEmpty()
    }

    /**
     * Opens [folder] in the tab.
     */
    fun openFolder(folder: FileInfoBean) {
        if (selectMode) {
            resetCheckState()
        }
        dirStack.push(folder)
        showLocation()
        refresh(null)
    }

    /**
     * Goes up one folder: leaves select mode first when it is on; false at the root.
     */
    fun goBack(): Boolean {
        if (selectMode) {
            resetCheckState()
            return true
        }
        if (dirStack.isEmpty()) {
            return false
        }
        dirStack.pop()
        showLocation()
        refresh(null)
        return true
    }

    private fun showLocation() {
        val folder = currentFile
        viewModel.positionLiveData.value = if (folder == null) 0 else 1
        viewModel.titleLiveData.value = folder?.displayName ?: ""
        // the conversion records link is part of the root only
        viewModel.visibleLiveData.value = folder == null
    }

    /**
     * Opens a document: [callback] gets its pages, or null when it cannot be read. A folder that
     * is no document is opened in the tab instead.
     */
    fun openArchive(bean: FileInfoBean, callback: (ArchiveResponse?) -> Unit) {
        IODispatcher.execute(ArchiveDetailTask(bean.fileId), callback)
    }

    /**
     * Shows the check boxes, none checked.
     */
    fun enterSelectMode() {
        setSelectMode(true)
    }

    /**
     * Leaves select mode and unchecks every entry.
     */
    fun resetCheckState() {
        setSelectMode(false)
    }

    fun toggleSelectMode() {
        setSelectMode(!selectMode)
    }

    private fun setSelectMode(on: Boolean) {
        viewModel.setExpanded(KEY_CHECKBOX, on)
        viewModel.setExpanded(KEY_CHECK_ALL, false)
        viewModel.setExpanded(KEY_RENAME, false)
        viewModel.setExpanded(KEY_MOVE, false)
        viewModel.setExpanded(KEY_DELETE, false)
        items.forEach {
            it.selected = on
            it.pinned = false
        }
        adapter.items.forEach {
            it.selected = on
            it.pinned = false
        }
        adapter.notifyDataSetChanged()
        viewModel.notifyExpandedStates()
    }

    fun shouldReleaseViews(): Boolean = false

    companion object {
        const val PAGE_SIZE = 99
        const val KEY_CHECKBOX = "key_item_checkbox"
        const val KEY_CHECK_ALL = "key_item_check_all"
        const val KEY_RENAME = "key_item_rename"
        const val KEY_MOVE = "key_item_move"
        const val KEY_DELETE = "key_item_del"
    }
}
