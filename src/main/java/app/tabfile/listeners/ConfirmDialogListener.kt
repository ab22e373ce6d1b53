/*
 * Dialog action that dismisses the dialog and then reports true to the callback as a confirmation.
 */
package app.tabfile.listeners

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

/**
 * 确认
 */
class ConfirmDialogListener(private val callback: (Boolean) -> Unit) : DialogActionListener {

    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        callback(true)
    }
}
