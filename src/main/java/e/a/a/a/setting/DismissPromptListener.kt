package e.a.a.a.setting

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissPromptListener :
        DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
