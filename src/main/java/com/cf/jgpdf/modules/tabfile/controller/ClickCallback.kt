package com.cf.jgpdf.modules.tabfile.controller

import app.archive.loader.ArchiveSummaryTask
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.repo.bean.FileInfoBean
import java.io.File

/**
 * A tapped entry that is no document, once its stored file is looked up: a folder opens in the
 * tab; a file opens as a one-page document through [callback]; a missing one is dropped.
 */
class ClickCallback(
    private val controller: FileController,
    private val bean: FileInfoBean,
    private val callback: (ArchiveResponse?) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val file = result as? File
        when {
            bean.isDir -> controller.openFolder(bean)
            file != null && file.isFile -> IODispatcher.execute(ArchiveSummaryTask(bean.fileId)) {
                callback(it as? ArchiveResponse)
            }
            else -> callback(null)
        }
    }
}
