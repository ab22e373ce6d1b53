/*
 * Opens a shared PDF in PdfPreViewActivity through MainActivity. It first checks the page count
 * against a limit from the MellaZoCenter configuration and shows a processing dialog while the
 * configuration loads.
 */
package com.cf.jgpdf.modules.fileshare

import android.app.Dialog
import android.content.Intent
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.pdf.PdfPreViewActivity
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import app.pdf.util.PdfUtil
import app.util.ToastUtil

class PdfShowActivity : AcceptFileBaseActivity() {

    /**
     * Built on first use, so the dialog is created only when convertToBundle shows it.
     */
    private val dialog: Dialog by lazy {
        AwesomeDialog.MessageBuilder(this).withMessage(getString(R.string.common_processing)).build()
    }

    override fun convertToBundle(
        intent: Intent,
        pathList: ArrayList<String>,
        intentCallBack: (intent: Intent) -> Unit
    ) {
        dialog.show()
        MellaZoCenter.loadTalroTorConf { _, _ ->
            val pageCount = PdfUtil.getPageCount2(pathList[0])
            // Falls back to 20 when there is no configuration or no pdf2picPage value; with that
            // fallback, a 25-page PDF is rejected.
            val maxCanConverPageNum = MellaZoCenter.getTalroTorConf()?.pdf2picPage
                ?: 20
            dialog.dismiss()
            if (pageCount > maxCanConverPageNum) {
                ToastUtil.show(String.format(getString(R.string.pdf2pic_convert_page_long), maxCanConverPageNum))
                // Finishing without invoking the callback means MainActivity is never started for
                // this file.
                finish()
                return@loadTalroTorConf
            }
            intent.putExtra("extra_pdf_path", pathList[0])
            intentCallBack.invoke(intent)
        }

    }

    override fun getTargetActivityName(): String {
        return PdfPreViewActivity::class.java.name
    }
}
