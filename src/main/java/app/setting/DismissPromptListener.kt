/*
 * A prompt dialog action that closes the dialog passed in and does nothing else.
 */
package app.setting

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissPromptListener :
        DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
