/*
 * Hooks each recognizer implements: a per-file result, which may be null, and a handler for the
 * whole file info list.
 */
package app.ocr.recognize

import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResult

interface RecognizeCallback {

    fun onRecognizeResult(result: OcrResult?, fileId: String, callback: BaseRecognize.ResultCallback?)

    /**
     * 此方法一般用作特殊处理，如果不需要请返回空实现
     */
    fun onFileInfos(fileInfos: List<ResponseFileInfo>)
}
