/*
 * Opens the print preview for a listed file's path on click; the item's bean must be set, as it is
 * asserted non-null.
 */
package app.print.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import app.print.page.PrintFilePageVM
import com.cf.jgpdf.modules.tabprint.PrintPreviewActivity

class PrintPreviewClickListener(
    private val binding: ViewDataBinding,
    private val item: PrintFilePageVM
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrintPreviewActivity.start(binding.root.context, item.bean!!.filePath)
    }
}
