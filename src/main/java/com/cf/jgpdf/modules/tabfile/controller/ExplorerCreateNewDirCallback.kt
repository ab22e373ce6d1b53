package com.cf.jgpdf.modules.tabfile.controller

import app.archive.loader.Result2
import app.archive.model.QueryResult
import app.util.ToastUtil
import com.cf.jgpdf.R

/**
 * Lists the folder again once a folder is made in it, or says why none was made.
 */
class ExplorerCreateNewDirCallback(
    private val controller: ExplorerController,
    private val parentId: String,
) : (Result2<QueryResult>?) -> Unit {

    override fun invoke(result: Result2<QueryResult>?) {
        when (result?.code ?: -3) {
            0 -> controller.load(parentId)
            -1 -> ToastUtil.show(R.string.err_file_exists)
            -2 -> ToastUtil.show(R.string.err_invalid_name)
            else -> ToastUtil.show(R.string.err_internal_err)
        }
    }
}
