/*
 * RxJava consumer for a batch of OCR responses. Each element goes to the recognizer's
 * onRecognizeResult with the file id at the same index. Accepted responses are appended to the
 * shared resultList, and the listener then gets onSuccess with that list.
 */
package app.ocr.recognize

import app.ocr.recognize.BaseRecognize.RecognizeListener
import app.ocr.recognize.BaseRecognize.ResultCallback
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResponseBean
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResult
import io.reactivex.functions.Consumer

class OcrBatchAcceptor(private val recognizer: BaseRecognize, private val param:
    BaseRecognize.RecognizeParam, private val callback: ResultCallback?, private val listener: RecognizeListener)
    : Consumer<Array<Any?>> {

    override fun accept(data: Array<Any?>) {
        val length = data.size
        for (idx in 0 until length) {
            val item = data[idx]
            var ocrResultBean: OcrResult? = null
            if ((item != null) && (item is OcrResponseBean)) {
                // For ocr_biaoge, a response counts only when its ocr_result has a non-empty
                // xlsx_base64; otherwise the recognizer receives null for that file.
                if (param.scene == "ocr_biaoge") {
                    val ocr_result = item.ocr_result
                    if ((ocr_result != null) && (ocr_result.xlsx_base64?.isNotEmpty() == true)) {
                        ocrResultBean = item.ocr_result
                        param.resultList.add(item)
                    }
                } else {
                    ocrResultBean = item.ocr_result
                    param.resultList.add(item)
                }
            }
            // fileIdList must be at least as long as data, or this throws
            // IndexOutOfBoundsException. Null items and items that are not OcrResponseBean arrive
            // here with a null result.
            recognizer.onRecognizeResult(ocrResultBean, param.fileIdList[idx], callback)
        }
        listener.onSuccess(param.scene, param.resultList)
    }
}
