/*
 * Holds the shared recognition types: an abstract recognizer that carries a scene and an optional
 * ad scene and is completed through RecognizeCallback, the done and success/error listeners, and
 * the batch parameter bundle.
 */
package app.ocr.recognize

import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResponseBean

abstract class BaseRecognize(val scene: String, val adScene: String?) : RecognizeCallback {
    interface ResultCallback {
        fun onDone(success: Boolean)
    }

    interface RecognizeListener {
        fun onSuccess(scene: String, result: ArrayList<OcrResponseBean?>)
        fun onError(scene: String, code: Int, message: String)
    }

    data class RecognizeParam(val scene: String, val cosPathList: List<String>, val batchId: String,
        val resultList: ArrayList<OcrResponseBean?>, val fileIdList: List<String>, val adScene: String?)
}
