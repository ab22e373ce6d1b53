/*
 * A dialog action that dismisses the dialog and does nothing else; no callback runs.
 */
package docedit.listeners

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DialogDismissOnlyListener() : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
