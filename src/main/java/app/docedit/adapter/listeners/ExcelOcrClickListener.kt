/*
 * Opens the Excel OCR preview screen for a document row, passing the bean's file id and Excel
 * name, with the row's excelFinish view supplying the context.
 */
package app.docedit.adapter.listeners

import android.view.View
import com.cf.jgpdf.modules.docedit.adapter.DocumentAdapter
import com.cf.jgpdf.modules.docedit.bean.DocumentBean
import com.cf.jgpdf.modules.excelocr.preview.ExcelOcrPreviewActivity

class ExcelOcrClickListener(
    private val holder: DocumentAdapter.DocViewHolder,
    private val bean: DocumentBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        ExcelOcrPreviewActivity.startWebActivity(
            holder.binding.excelFinish.context,
            bean.fileInfo.fileId, bean.excelName, false
        )
    }
}
