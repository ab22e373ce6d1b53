/*
 * Callback that schedules a direct file removal from an archive response: the archive id when
 * exactly one file is listed, otherwise the given file id.
 */
package com.cf.jgpdf.modules.ocr.recognize

import app.archive.loader.DeleteFilesTask
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.file.data.ArchiveResponse

class ExcelRecognizeDeleteArchivedCallback(private val fileId: String): (ArchiveResponse?) -> Unit {
    override fun invoke(response: ArchiveResponse?) {
        // A null response or a null file list compares as null, not 1, so it also removes the file
        // id.
        if (response?.files?.size != 1) {
            IODispatcher.directlyRemove(DeleteFilesTask(arrayOf(fileId).asList()))
        } else {
            // A null archive id returns without removing anything.
            IODispatcher.directlyRemove(DeleteFilesTask(arrayOf<String>(response?.archiveId ?: return).asList()))
        }
    }
}
