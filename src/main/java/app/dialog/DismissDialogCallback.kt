/*
 * A dialog action that first dismisses the dialog and then runs the supplied callback.
 */
package app.dialog

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissDialogCallback(val callback: () -> Unit) :
    DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        callback.invoke()
    }
}
