package com.cf.jgpdf.modules.tabfile.controller

import app.archive.loader.Result2
import app.archive.model.QueryResult
import app.explorer.adapter.ExplorerItem

/**
 * Adds the new folder to the list, and hands the task's code (0 made, -1 exists, -2 bad name,
 * -3 not made) to [onResult].
 */
class CreateDirCallback(
    private val controller: FileController,
    private val onResult: (Int) -> Unit,
) : (Result2<QueryResult>?) -> Unit {

    override fun invoke(result: Result2<QueryResult>?) {
        val code = result?.code ?: -3
        val made = result?.value
        if (code == 0 && made != null) {
            controller.items.add(ExplorerItem(made, false, false))
            controller.publish()
        }
        onResult(code)
    }
}
