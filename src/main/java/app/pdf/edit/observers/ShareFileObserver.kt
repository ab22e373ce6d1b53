/*
 * Shares the file at each emitted path through the core wrapper's store, passing the fixed
 * argument 7.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.pdf.PdfEditActivity

class ShareFileObserver(private val activity: PdfEditActivity) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        // A null or non-String value throws here.
        val path = p as String
        GCoreWrapper.Ins.mellaZoStore.shareFile(activity, path, 7)
    }
}
