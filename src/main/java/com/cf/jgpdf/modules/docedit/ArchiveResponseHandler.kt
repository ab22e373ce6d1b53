/*
 * Turns an archive response into the document grid list: a capture entry first, then one entry per
 * returned file, then a puzzle entry. It publishes that list to the fragment's view model and
 * refreshes its OCR and Excel results from it.
 */
package com.cf.jgpdf.modules.docedit

import com.cf.jgpdf.modules.docedit.bean.DocumentBean
import com.cf.jgpdf.modules.docedit.bean.DocumentBeanType
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.filecore.FileType

import docedit.listeners.ArchiveObserver

internal class ArchiveResponseHandler(
    private val observer: ArchiveObserver
) : Function1<ArchiveResponse?, Unit> {

    override fun invoke(data: ArchiveResponse?) {
        // A null response or a null file list returns before the view model is touched.
        val files = data?.files ?: return
        val viewModel = observer.fragment.docViewModel
        val documents = files.mapTo(ArrayList(), ::DocumentBean)
        val raw = ArrayList<DocumentBean>()
        raw.add(DocumentBean(ResponseFileInfo("", FileType.NORMAL, "", ""), DocumentBeanType.CAPTURE))
        raw.addAll(documents)
        // The puzzle entry is added only for two or more files: two files give capture, file,
        // file, puzzle, while one file gives just capture, file.
        if (documents.size > 1) {
            raw.add(DocumentBean(ResponseFileInfo("", FileType.NORMAL, "", ""), DocumentBeanType.PUZZLE))
        }
        viewModel.documentList.value = raw
        viewModel.updateOcrResult(raw)
        viewModel.updateExcelResult()
    }

}
