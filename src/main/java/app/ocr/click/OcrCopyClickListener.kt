/*
 * Handles taps on the OCR copy button: it reports a usage event, copies the recognized text to the
 * clipboard and confirms with a short toast.
 */
package app.ocr.click

import android.view.View
import android.widget.Toast
import app.stats.DocumentEvent
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.ocr.OcrResultActivity
import app.base.common.util.ClipboardUtils

class OcrCopyClickListener(private val activity: OcrResultActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        DocumentEvent.reportDocument(2, 3)
        // Throws if recognizedText holds no value, so this needs recognition to have produced text
        // first.
        val contentText: String = activity.viewModel.recognizedText.value!!
        ClipboardUtils.copyToClipboard(contentText)

        Toast.makeText(
            activity,
            activity.resources.getString(R.string.copy_to_clipboard_tip),
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
