/*
 * Shows a loading dialog, then looks up the file's stored recognition off the main thread and
 * passes it through the two nested callbacks to the sharing step.
 */
package app.share.base

import android.content.Context
import app.share.model.ShareOcrModel
import com.cf.jgpdf.share.action.ObtainTxtFilePathCallback
import com.cf.jgpdf.share.action.PerformTxtCallback

/**
 * Shares the typeset text file of a recognized file.
 */
open class OcrTxtShareAction : ShareOcrAction() {

    override fun share(context: Context, data: ShareOcrModel) {
        showLoading(context, "请稍候...")
        obtainTxtFilePath(data.fileId, ObtainTxtFilePathCallback(PerformTxtCallback(this, context)))
    }
}
