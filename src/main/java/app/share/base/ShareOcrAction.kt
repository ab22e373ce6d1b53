package app.share.base

import android.content.Context
import app.base.task.TaskExecutor
import app.ocr.OcrHolder
import app.share.action.OcrHandler
import app.share.model.ShareOcrModel
import com.cf.jgpdf.repo.bean.OcrResultBean

/**
 * Base of the share actions for a recognized text. The stored recognition of a file (its text and
 * Word files) is looked up off the main thread and handed to the callback on the main thread; a
 * file with no stored recognition gives an empty result.
 */
abstract class ShareOcrAction : ShareAction<ShareOcrModel>(), OcrHandler {

    override fun handle(context: Context, data: ShareOcrModel) {
        perform(context, data)
    }

    fun obtainWordFilePath(fileId: String, callback: (OcrResultBean) -> Unit) {
        obtainResult(fileId, callback)
    }

    fun obtainTxtFilePath(fileId: String, callback: (OcrResultBean) -> Unit) {
        obtainResult(fileId, callback)
    }

    private fun obtainResult(fileId: String, callback: (OcrResultBean) -> Unit) {
        TaskExecutor.execute {
            val result = try {
                OcrHolder.ocrRepo.getOcrResult(fileId)
            } catch (e: Exception) {
                OcrResultBean()
            }
            TaskExecutor.runOnMain { callback(result) }
        }
    }
}
