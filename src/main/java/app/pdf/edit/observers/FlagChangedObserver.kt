/*
 * Opens the signature menu on every emission, including null, and ignores the emitted value.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.pdf.PdfEditActivity

class FlagChangedObserver(private val activity: PdfEditActivity) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        activity.showSignatureMenu()
    }
}
