/*
 * Replaces the preview adapter's path list with each emitted list and redraws the whole list.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.pdf.PdfPreViewActivity

class FilePathsObserver(private val activity: PdfPreViewActivity) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        // The cast is unchecked, so a list holding non-String items is only caught later, when an
        // item is read.
        @Suppress("UNCHECKED_CAST")
        val paths = p as List<String?>
        val adapter = activity.adapter
        // Null entries are dropped, so [a, null, b] shows two pages.
        adapter.paths = paths.filterNotNull()
        adapter.notifyDataSetChanged()
    }
}
