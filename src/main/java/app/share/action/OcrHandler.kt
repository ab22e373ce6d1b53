package app.share.action

import android.content.Context
import app.share.model.ShareOcrModel

/**
 * Handles one share action for a recognized text, as ShareDispatcher hands it on.
 */
interface OcrHandler {
    fun handle(context: Context, data: ShareOcrModel)
}
