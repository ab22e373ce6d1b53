/*
 * Writes OCR recognition results into the view model's beans being operated on, matching them by
 * list index. If every result failed, it records a fixed code and sets the failed state. Otherwise
 * it re-publishes the lists, updates the Excel result, sets the success state and refreshes the
 * operate list. A recognizer error sets the failed state with that error's code.
 */
package app.docedit.viewmodel.ocr

import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResponseBean
import app.ocr.recognize.BaseRecognize

class OcrResultCallback(
    private val viewModel: DocumentViewModel
) : BaseRecognize.RecognizeListener {
    override fun onSuccess(scene: String, ocrResultList: ArrayList<OcrResponseBean?>) {
        // Counts the results that did not come back successfully
        viewModel.maxOperateCount = 0
        // Result i belongs to actualOperateList[i], so both lists must share one order, and
        // ocrResultList must not be longer than that list.
        ocrResultList.forEachIndexed { index, bean ->
            if (bean?.respCommon != null && bean.respCommon!!.ret == 0) {
                val ocrResult = bean.ocr_result
                viewModel.actualOperateList[index].ocrFinish = true
                // Blank recognized text becomes a fixed placeholder message, and a missing
                // ocr_result gives an empty string.
                viewModel.actualOperateList[index].ocrResult =
                    if (ocrResult != null && ocrResult.text_typesetted.isBlank()) "未识别到内容" else ocrResult?.text_typesetted
                        ?: ""
                viewModel.actualOperateList[index].ocrResultBeforeTypeSet =
                    if (ocrResult != null && ocrResult.text_before_typeset.isBlank()) "未识别到内容" else ocrResult?.text_before_typeset
                        ?: ""
                viewModel.actualOperateList[index].docDownloadUrl = ocrResult?.download_url ?: ""
            } else {
                viewModel.maxOperateCount++
                viewModel.actualOperateList[index].ocrFinish = false
            }
        }
        // Example: 3 results with 3 failures makes 3 equal the size, so the whole run fails. With
        // 2 failures, the successful beans are still published.
        if (viewModel.maxOperateCount == viewModel.actualOperateList.size) {
            viewModel.operateCount = 1000
            viewModel.setOcrState(DocumentViewModel.OcrState.FAIL)
        } else {
            // Reassigns each list to itself so that the beans changed in place above are published
            // again.
            viewModel.selectDocList.value = viewModel.selectDocList.value!!
            viewModel.documentList.value = viewModel.documentList.value!!
            viewModel.updateExcelResult()
            viewModel.setOcrState(DocumentViewModel.OcrState.SUCCESS)
            viewModel.refreshOperateList()
        }
    }

    override fun onError(scene: String, errorCode: Int, error: String) {
        viewModel.operateCount = errorCode
        viewModel.setOcrState(DocumentViewModel.OcrState.FAIL)
    }
}
