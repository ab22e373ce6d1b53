/*
 * Dismisses the given dialog on action, with the same body as DialogDismissAction.
 */
package app.archive.ui

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

/**
 * 对话框关闭监听器
 */
class DialogDismissListener : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
