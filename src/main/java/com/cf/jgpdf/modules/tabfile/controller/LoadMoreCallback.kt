package com.cf.jgpdf.modules.tabfile.controller

import app.archive.model.QueryResult
import com.cf.jgpdf.repo.bean.FileInfoBean

/**
 * Shows page [page] of [folder] (null for the root) once it is loaded, then runs [done].
 */
class LoadMoreCallback(
    private val controller: FileController,
    private val done: (() -> Unit)?,
    private val page: Int,
    private val folder: FileInfoBean?,
) : (List<QueryResult>?) -> Unit {

    override fun invoke(result: List<QueryResult>?) {
        controller.showPage(folder, page, result.orEmpty())
        done?.invoke()
    }
}
