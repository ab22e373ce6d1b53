package app.share.action

import android.content.Context
import app.share.base.ShareOcrAction
import app.share.model.ShareOcrModel
import com.cf.jgpdf.R

/**
 * Hands a text to the app the user picks in the system share sheet.
 */
open class OcrShareAction : ShareOcrAction() {

    override fun share(context: Context, data: ShareOcrModel) {
        this.context = context
        if (data.ocrText.isEmpty()) {
            showFailure(context, context.getString(R.string.share_failure))
            return
        }
        context.startActivity(ShareIntents.text(context, data.ocrText, null))
    }
}
