/*
 * Puts text on the system clipboard through the application context, so any caller can copy
 * without an Activity; copyText and copyToClipboard only forward to copy.
 */
package app.base.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.util.AppContextHolder

object ClipboardUtils {

    /**
     * Puts [text] on the system clipboard as plain text.
     */
    @JvmStatic
    fun copy(text: CharSequence?) {
        // When the service lookup gives no ClipboardManager, the copy silently does nothing.
        val clipboard = AppContextHolder.getContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // Null text becomes an empty plain-text clip, so the clipboard is still replaced.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic
    fun copyText(text: CharSequence?) {
        copy(text)
    }

    @JvmStatic
    fun copyToClipboard(text: CharSequence?) {
        copy(text)
    }
}
