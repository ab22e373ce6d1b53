/*
 * Switches the OCR result screen between its full-screen and normal fragments whenever the
 * observed Boolean changes.
 */
package app.ocr.click

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.ocr.OcrResultActivity

class OcrFragmentSwitchObserver(private val activity: OcrResultActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        // Null is treated the same as false and takes the else branch.
        if (t == true) {
            activity.switchFragment(
                activity.ocrResultFullScreenFragment,
                activity.ocrResultFragment)
        } else {
            activity.switchFragment(
                activity.ocrResultFragment,
                activity.ocrResultFullScreenFragment)
        }
    }
}
