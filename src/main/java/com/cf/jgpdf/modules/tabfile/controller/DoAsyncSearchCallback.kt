package com.cf.jgpdf.modules.tabfile.controller

import app.archive.model.QueryResult
import app.explorer.adapter.ExplorerItem

/**
 * Shows what the search of the store found, while the search box still filters.
 */
class DoAsyncSearchCallback(private val controller: FileController) : (List<QueryResult>?) -> Unit {

    override fun invoke(result: List<QueryResult>?) {
        if (controller.unfilteredList == null) {
            return
        }
        val found = result.orEmpty().map { ExplorerItem(it, false, false) }
        controller.liveData.fileList.value = if (found.isEmpty()) null else ArrayList(found)
        controller.liveData.showEmpty.value = found.isEmpty()
    }
}
