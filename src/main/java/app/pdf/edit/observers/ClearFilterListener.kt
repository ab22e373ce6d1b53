/*
 * Handles the two-choice bottom action dialog. Choice 0 reopens input dialog 1. Every other choice
 * removes the watermark text and redraws the page list.
 */
package app.pdf.edit.observers

import app.pdf.ui.BottomActionDialog
import com.cf.jgpdf.modules.pdf.PdfEditActivity

class ClearFilterListener(private val activity: PdfEditActivity) : BottomActionDialog.OnActionListener {
    override fun onAction(action: Int) {
        val pdfEditActivity = activity
        // Any index other than 0 clears the watermark, not only index 1.
        when (action) {
            0 -> pdfEditActivity.showInputDialog(1)
            else -> {
                val vm = pdfEditActivity.viewModel
                vm.watermark = ""
                // The watermark is drawn per page, so the whole adapter is refreshed.
                pdfEditActivity.viewModel.adapter.notifyDataSetChanged()
            }
        }
    }
}
