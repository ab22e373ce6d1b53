/*
 * Handles taps on the translate button: it opens TranslateActivity with the selected recognition
 * result, then reports a usage event.
 */
package app.ocr.click

import android.view.View
import app.stats.DocumentEvent
import com.cf.jgpdf.modules.ocr.OcrResultActivity
import com.cf.jgpdf.modules.translate.TranslateActivity

class OcrTranslateClickListener(private val activity: OcrResultActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Throws if results or selectIndex is unset or the index is out of range; in that case no
        // event is reported.
        val result = activity.viewModel.results.value!!
        val index = activity.viewModel.selectIndex.value!!
        val recognizeResult = result[index]
        TranslateActivity.start(activity, recognizeResult)
        DocumentEvent.reportDocument(2, 11)
    }
}
