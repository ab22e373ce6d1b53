/*
 * When a converted-file path is emitted, records the derive event and opens the result page for
 * that path as a DOCX produced by PDF-to-Word conversion.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity
import com.cf.jgpdf.modules.pdf.PdfEditActivity

class ConvertToWordObserver(private val activity: PdfEditActivity) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        // A null or non-String value throws here, before anything is recorded or opened.
        val path = p as String
        // This runs before the result page starts, so the event is recorded even if launching
        // fails.
        activity.viewModel.derive(
            3,
            1
        )
        val pdfEditActivity: PdfEditActivity = activity
        // The final null argument leaves the result page's last option unset.
        ResultPageActivity.start(
            pdfEditActivity,
            FileItemBean(path, FileType.FILE),
            DocSuffix.DOCX,
            ConvertType.PDF_2_WORD,
            null
        )
    }
}
