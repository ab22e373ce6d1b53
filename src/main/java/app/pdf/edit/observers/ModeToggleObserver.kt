/*
 * Maps a Boolean flag to a UI step. True opens input dialog 2, and false shows the encryption
 * menu.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.pdf.PdfEditActivity

class ModeToggleObserver(
    private val activity: PdfEditActivity
) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        // A null or non-Boolean value throws here.
        val show = p as Boolean
        val pdfEditActivity = activity
        if (show) pdfEditActivity.showInputDialog(2) else pdfEditActivity.showEncryptionMenu()
    }
}
