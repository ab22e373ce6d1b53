package app.share.action

import android.content.Intent
import app.share.base.SingleFileShare
import com.cf.jgpdf.share.action.FileShareQQCallback

/**
 * Hands one file (a poster, a page) to the app the user picks in the system share sheet.
 */
class ArchiveShare2Generic : SingleFileShare() {

    override fun shareFile(path: String) {
        val intent = ShareIntents.files(context, listOf(path), null)
        // The callback starts the chooser intent, or toasts the share failure when there is none.
        FileShareQQCallback(context, intent ?: Intent()).invoke(intent != null)
    }
}
