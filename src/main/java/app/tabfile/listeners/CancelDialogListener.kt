/*
 * Dialog action that dismisses the dialog and then reports false to the callback as a cancel.
 */
package app.tabfile.listeners

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

/**
 * 取消
 */
class CancelDialogListener(private val callback: (Boolean) -> Unit) : DialogActionListener {

    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        callback(false)
    }
}
