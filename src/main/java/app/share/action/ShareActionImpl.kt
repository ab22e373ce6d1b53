package app.share.action

import android.content.Context
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.pdf.PdfEditActivity

/**
 * The share button of the document and OCR preview screens: opens the share sheet for the files
 * (WeChat, QQ, save to album, export PDF, more). The screens set PdfEditActivity.archiveMode
 * before sharing; it is the page reported with the share, and the PDF editor's source when the
 * user exports a PDF.
 */
class ShareActionImpl : ShareAction() {

    override fun share(context: Context, data: List<ResponseFileInfo>) {
        this.context = context
        if (data.isEmpty()) {
            return
        }
        GCoreWrapper.Ins.mellaZoStore.shareFiles(context, data, PdfEditActivity.archiveMode.toInt())
    }
}
