package app.share.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.pdf.PdfEditActivity

/**
 * Opens the PDF editor on the archive's pages, in their order; the editor makes and shares the
 * PDF.
 */
open class ArchiveExport2Pdf : ShareAction() {

    override fun share(context: Context, data: List<ResponseFileInfo>) {
        this.context = context
        if (data.isEmpty()) {
            showFailure(context, context.getString(R.string.pdf_derive_error))
            return
        }
        val intent = Intent(context, PdfEditActivity::class.java)
        intent.putParcelableArrayListExtra("extra_archive_target_bean", ArrayList(data))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
