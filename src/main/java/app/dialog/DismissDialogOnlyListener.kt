/*
 * Dismisses whichever dialog triggers the action, with no callback or other side effect.
 */
package app.dialog

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissDialogOnlyListener :
    DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
