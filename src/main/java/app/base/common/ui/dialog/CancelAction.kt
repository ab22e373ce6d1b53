package app.base.common.ui.dialog

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

/**
 * The cancel button of a sheet or dialog: closes it and nothing else.
 */
class CancelAction : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
