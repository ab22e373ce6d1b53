/*
 * Closes the dialog it is handed when the action fires, and does nothing else.
 */
package app.profile

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class CancelDialogListener : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
