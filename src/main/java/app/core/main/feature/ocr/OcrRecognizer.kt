package app.core.main.feature.ocr

import app.ocr.recognize.BaseRecognize.RecognizeListener
import app.ocr.recognize.BaseRecognize.ResultCallback
import app.ocr.recognize.recognizeBatch
import com.cf.jgpdf.modules.file.data.ResponseFileInfo

/**
 * Cloud recognition of a document's pages without any UI of its own: the pages are uploaded and
 * recognized under the scene ("ocr", "ocr_batch", "ocr_biaoge", ...), and listener gets the
 * responses in page order, or the error code.
 */
object OcrRecognizer {

    @JvmStatic
    fun recognize(
        fileInfos: List<ResponseFileInfo>,
        scene: String,
        adScene: String?,
        listener: RecognizeListener,
        callback: ResultCallback?
    ) {
        recognizeBatch(fileInfos, scene, adScene, listener, callback)
    }
}
