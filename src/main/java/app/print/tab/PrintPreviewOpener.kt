/*
 * Observes a Boolean and, on true, swaps the preview activity's shared loading dialog for a new
 * preview of the given file and template.
 */
package app.print.tab

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.tabprint.PrintPreviewActivity
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo

class PrintPreviewOpener(
    private val mContext: Context,
    private val mFilePath: String,
    private val mTemplateInfo: PrintTemplateInfo?
) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        // A null value fails the non-null assertion.
        if (it!!) {
            val dialog: Dialog? = PrintPreviewActivity.loadingDialog
            // Nothing opens unless the loading dialog exists and is showing, so a true that
            // arrives after it was dismissed starts no preview.
            if (dialog != null && dialog!!.isShowing()) {
                val dialog2: Dialog? = PrintPreviewActivity.loadingDialog
                if (dialog2 != null) {
                    dialog2!!.dismiss()
                }
                val intent = Intent(mContext, PrintPreviewActivity::class.java)
                intent.putExtra("filePath", mFilePath)
                intent.putExtra("extra_template_info", mTemplateInfo)
                mContext.startActivity(intent)
            }
        }
    }
}
