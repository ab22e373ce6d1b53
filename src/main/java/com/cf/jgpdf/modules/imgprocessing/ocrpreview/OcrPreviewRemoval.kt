package com.cf.jgpdf.modules.imgprocessing.ocrpreview

import app.archive.loader.DeleteFilesTask
import com.cf.jgpdf.modules.docedit.bean.DocumentBean
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.imgprocessing.ocrpreview.viewmodel.OcrPreviewVM
import com.cf.jgpdf.modules.imgprocessing.ocrpreview.viewmodel.OcrPreviewVMRemoveCallback

/**
 * Deletes the page's file from its document; the callback gets whether it was removed.
 */
fun OcrPreviewVM.remove(documentBean: DocumentBean, callback: (Boolean) -> Unit) {
    val onRemoved = OcrPreviewVMRemoveCallback(callback)
    IODispatcher.instance.submit(DeleteFilesTask(listOf(documentBean.fileInfo.fileId))) { result ->
        onRemoved(result == true)
    }
}
