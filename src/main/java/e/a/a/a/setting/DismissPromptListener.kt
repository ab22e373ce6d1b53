package e.a.a.a.setting

import androidx.appcompat.app.AppCompatDialog
import app.pdf.main.util.ui.dialog.DialogActionListener

class DismissPromptListener :
        DialogActionListener {
    override fun onDismissClick(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
