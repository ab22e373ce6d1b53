/*
 * The only effect of this dialog action is to dismiss the dialog passed to onAction.
 */
package app.dialog

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissDialogListener :
    DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
