/*
 * Maps a Boolean edit flag to a UI step. True opens input dialog 1, and false shows the watermark
 * menu.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.pdf.PdfEditActivity

class EditModeObserver(private val activity: PdfEditActivity) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        // A null or non-Boolean value throws here.
        val edit = p as Boolean
        val pdfEditActivity = activity
        if (edit) pdfEditActivity.showInputDialog(
            1
        ) else pdfEditActivity.showWatermarkMenu()
    }
}
