/*
 * Sends the first shared document through MainActivity to TalroTorActivity and chooses the convert
 * type from the file's suffix.
 */
package com.cf.jgpdf.modules.fileshare

import android.content.Intent
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.modules.talrotor.TalroTorActivity
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean

class OfficeToPdfActivity : AcceptFileBaseActivity() {
    override fun convertToBundle(
        intent: Intent,
        pathList: ArrayList<String>,
        intentCallBack: (intent: Intent) -> Unit
    ) {
        // Only pathList[0] is used, and the base never calls this method with an empty list.
        val fileItem = FileItemBean(pathList[0], FileType.FILE)
        // Word, PowerPoint and Excel suffixes, both old and new formats, map to their PDF
        // conversion; an XLSX suffix, for example, gives EXCEL_2_PDF. Any other suffix gives
        // ConvertType.NONE.
        val convertType = when (fileItem.fileSuffix) {
            DocSuffix.DOC, DocSuffix.DOCX -> {
                ConvertType.WORD_2_PDF
            }
            DocSuffix.PPT, DocSuffix.PPTX -> {
                ConvertType.PPT_2_PDF
            }
            DocSuffix.XLS, DocSuffix.XLSX -> {
                ConvertType.EXCEL_2_PDF
            }
            else -> {
                ConvertType.NONE
            }
        }
        intent.putParcelableArrayListExtra(
            "extra_file_item",
            arrayListOf(fileItem)
        )
        intent.putExtra(
            "target_doc_suffix",
            DocSuffix.PDF
        )
        intent.putExtra(
            "extra_convert_type",
            convertType
        )
        intentCallBack.invoke(intent)
    }

    override fun getTargetActivityName(): String {
        return TalroTorActivity::class.java.name
    }
}
