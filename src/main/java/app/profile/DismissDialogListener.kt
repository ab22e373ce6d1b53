/*
 * Dismisses the given dialog on action, with the same body as CancelDialogListener.
 */
package app.profile

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissDialogListener : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
