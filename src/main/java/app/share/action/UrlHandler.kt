package app.share.action

import android.content.Context

/**
 * Handles one share action for a link or file path, as ShareDispatcher hands it on.
 */
interface UrlHandler {
    fun handle(context: Context, url: String)
}
