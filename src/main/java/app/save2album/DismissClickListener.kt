/*
 * Dialog action that does nothing but close the dialog it receives.
 */
package app.save2album

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissClickListener : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
