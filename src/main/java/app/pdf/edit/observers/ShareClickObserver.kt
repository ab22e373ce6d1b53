/*
 * Starts sharing the edited PDF. It first clears the current sticker. If a watermark, a password
 * or any page edits exist, it requires VIP through a code built from those three flags. Otherwise
 * it derives the output at once, using the measured width of the edit root.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.pdf.PdfEditActivity
import com.cf.jgpdf.modules.pdf.ShareVipResultCallback
import app.pdf.render.VipGuard

class ShareClickObserver(val activity: PdfEditActivity) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        val pdfEditActivity = activity
        pdfEditActivity.clearCurrentSticker()
        val element = pdfEditActivity.viewModel
        // The !! makes a null password throw instead of counting as empty.
        if (element.watermark.isNotEmpty()
            || element.pdfPassword.get()!!.isNotEmpty()
            || element.items.any { it.pages.isNotEmpty() }
        ) {
            val element1 = pdfEditActivity.viewModel
            // The bits are watermark, page edits and password, read as binary plus 30. For
            // example, watermark plus password gives "101", which is 5, so bin is 35 and the code
            // passed on is 37.
            val bin = StringBuilder().append(
                if (element1.watermark.isNotEmpty()) "1" else "0"
            ).append(
                if (element1.items.any { it.pages.isNotEmpty() }) "1" else "0"
            ).append(
                if (element1.pdfPassword.get()!!.isNotEmpty()) "1" else "0"
            ).toString().toInt(radix = 2) + 30
            // The same code goes to both the guard and the callback, so the callback can match the
            // result to this request.
            VipGuard.requireVip(
                pdfEditActivity,
                bin + 2,
                false,
                ShareVipResultCallback(this, bin + 2)
            )
        } else pdfEditActivity.viewModel
            .startDerive(true, pdfEditActivity.binding.pdfEditRoot.measuredWidth)
    }
}
