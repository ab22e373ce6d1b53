/*
 * Closes whatever dialog it is handed, and does nothing else when the action fires.
 */
package app.pdf.edit.observers

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class CancelDialogListener : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
