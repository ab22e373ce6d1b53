/*
 * Handles the password bottom dialog. Choice 0 opens input dialog 2. Any other choice clears the
 * stored password.
 */
package app.pdf.edit.observers

import com.cf.jgpdf.modules.pdf.PdfEditActivity
import app.pdf.ui.BottomActionDialog

class PasswordListener(private val activity: PdfEditActivity) : BottomActionDialog.OnActionListener {
    override fun onAction(action: Int) {
        val pdfEditActivity = activity
        when (action) {
            0 -> {
                pdfEditActivity.showInputDialog(2)
            }

            else -> {
                val vm = pdfEditActivity.viewModel
                // An empty string reads as "no password" in ShareClickObserver's isNotEmpty
                // checks.
                vm.pdfPassword.set("")
            }
        }
    }
}
