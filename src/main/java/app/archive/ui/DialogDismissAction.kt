/*
 * Closes the dialog it receives when the dialog's action fires, and does nothing else.
 */
package app.archive.ui

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

/**
 * 对话框关闭Action（简单回调）
 */
class DialogDismissAction : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
