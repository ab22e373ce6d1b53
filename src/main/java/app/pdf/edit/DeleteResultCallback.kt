/*
 * Handles the result of a PDF edit job: it clears the view model's UI event, posts the result text
 * as either a share or a toast event, and then deletes the given files.
 */
package app.pdf.edit

import app.pdf.result.Result2
import app.pdf.listener.Callback
import app.util.file.FileManager
import com.cf.jgpdf.modules.pdf.viewmodel.PdfEditVM

class DeleteResultCallback(private val viewModel: PdfEditVM, private val mode: Int, private val paths: List<String>) : Callback<String> {
    override fun onResult(result: Result2<String>) {
        // The double-bang accesses throw if uiChangeLiveData or its event is null, so the toast or
        // share event is never posted in that case.
        viewModel.uiChangeLiveData!!.event!!.value = null
        // Mode 0 posts the result as a toast, and any other mode value posts it as a share.
        if (mode != 0) {
            viewModel.shareEvent.postValue(result.data)
        } else {
            viewModel.toastEvent.postValue(result.data)
        }

        // The files are deleted whatever the result says, and only after the event has been
        // posted.
        for (path in paths) {
            FileManager.deleteFile(path)
        }
    }
}
