package com.cf.jgpdf.modules.tabfile.controller

import app.archive.loader.ChildListTask
import app.archive.model.QueryResult
import app.explorer.adapter.ExplorerItem
import app.explorer.adapter.PathItemState
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.tabfile.adapter.FileExplorerListViewAdapter
import com.cf.jgpdf.modules.tabfile.viewmodel.ExplorerViewModel
import com.cf.jgpdf.repo.bean.FileInfoBean

/**
 * Drives the folder chooser that picks where checked entries move to: it lists the folders of
 * the current one (documents and [excludeFiles], the entries being moved, are left out, so
 * nothing can be moved into itself).
 */
class ExplorerController(
    @JvmField val viewModel: ExplorerViewModel,
    @JvmField val adapter: FileExplorerListViewAdapter,
) {

    val excludeFiles = ArrayList<String>()

    /**
     * Opens [folder]; null opens the root.
     */
    fun navigateTo(folder: PathItemState?) {
        viewModel.navigateTo(folder)
        load(folder?.item?.source?.fileId ?: "")
    }

    /**
     * Lists the folder [parentId] again (the root for an empty id), if it is still the current
     * one.
     */
    fun load(parentId: String) {
        IODispatcher.execute(ChildListTask(parentId)) { result: List<QueryResult>? ->
            if ((currentBean()?.fileId ?: "") == parentId) {
                val folders = result.orEmpty()
                    .filter { it.isDir && !it.isArchive && !excludeFiles.contains(it.source.fileId) }
                    .map { ExplorerItem(it, false, false) }
                viewModel.files.value = folders
            }
        }
    }

    /**
     * The folder being shown, or null at the root.
     */
    fun currentBean(): FileInfoBean? = if (viewModel.folderStack.isEmpty()) null else viewModel.folderStack.peek().item.source

    fun currentDirBean(): FileInfoBean? = currentBean()
}
