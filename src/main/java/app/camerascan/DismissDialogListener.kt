/*
 * Dialog action that only dismisses the dialog it is given.
 */
package app.camerascan

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissDialogListener : DialogActionListener {

    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }

}
