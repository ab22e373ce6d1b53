/*
 * Turns a page-loading result into preview state: a failed, null or empty list sets FAIL, and
 * otherwise it publishes the page paths and sets SUCCESS.
 */
package app.pdf.edit

import androidx.lifecycle.MutableLiveData
import app.pdf.result.Result2
import app.pdf.listener.Callback
import com.cf.jgpdf.modules.pdf.viewmodel.PdfPreviewVM

class PreviewLoadCallback(private val viewModel: PdfPreviewVM) : Callback<List<String>> {
    override fun onResult(result: Result2<List<String>>) {
        if (!result.success || null == result.data || (result.data as Collection<*>).isEmpty()) {
            viewModel.loadState.postValue(PdfPreviewVM.LoadState.FAIL)
            return
        }
        (viewModel.pagePaths as MutableLiveData<Any?>).postValue(result.data)
        viewModel.loadState.postValue(PdfPreviewVM.LoadState.SUCCESS)
    }
}
