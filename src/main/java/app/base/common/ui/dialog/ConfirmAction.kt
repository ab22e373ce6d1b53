package app.base.common.ui.dialog

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

/**
 * The confirm button of a sheet whose builder hands the result on itself (an input sheet calls
 * its text callback before this listener runs): closes the sheet once that is done.
 */
class ConfirmAction : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
