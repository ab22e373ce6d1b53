/*
 * A dialog action that dismisses the dialog first and then reports true to the callback.
 */
package docedit.listeners

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DialogConfirmListener(val callback : (need : Boolean) -> Unit) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        callback.invoke(true)
    }

}
