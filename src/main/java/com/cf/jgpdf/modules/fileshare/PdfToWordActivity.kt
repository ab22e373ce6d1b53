/*
 * Routes one shared PDF through MainActivity to TalroTorActivity, with DOCX as the target suffix,
 * so the output uses the newer Word format rather than DOC.
 */
package com.cf.jgpdf.modules.fileshare

import android.content.Intent
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.modules.talrotor.TalroTorActivity
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean

/**
 * Sends the first shared PDF to TalroTorActivity with convert type PDF_2_WORD.
 */
class PdfToWordActivity : AcceptFileBaseActivity() {
    override fun convertToBundle(
        intent: Intent,
        pathList: ArrayList<String>,
        intentCallBack: (intent: Intent) -> Unit
    ) {

        // Paths beyond the first are dropped; the base never calls this method with an empty list.
        intent.putParcelableArrayListExtra(
            "extra_file_item",
            arrayListOf(FileItemBean(pathList[0], FileType.FILE))
        )
        intent.putExtra(
            "target_doc_suffix",
            DocSuffix.DOCX
        )
        // The extras use the same keys as the other TalroTorActivity senders in this package.
        intent.putExtra(
            "extra_convert_type",
            ConvertType.PDF_2_WORD
        )
        intentCallBack.invoke(intent)
    }

    override fun getTargetActivityName(): String {
        return TalroTorActivity::class.java.name
    }
}
