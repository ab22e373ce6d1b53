/*
 * Wraps each shared path in a FileItemBean, caps the list at 20 and routes it through MainActivity
 * to TalroTorActivity with PDF as the target suffix.
 */
package com.cf.jgpdf.modules.fileshare

import android.content.Intent
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.modules.talrotor.TalroTorActivity
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import app.util.ToastUtil

/**
 * Sends shared images to TalroTorActivity as a picture-to-PDF conversion.
 */
class ImagesToPdfActivity : AcceptFileBaseActivity() {
    override fun convertToBundle(
        intent: Intent,
        pathList: ArrayList<String>,
        intentCallBack: (intent: Intent) -> Unit
    ) {
        var fileItemList = arrayListOf<FileItemBean>()
        pathList.forEach {
            fileItemList.add(FileItemBean(it, FileType.FILE))
        }
        // Only the first 20 items are kept, in share order; 21 images give 20 items and a toast
        // naming the limit.
        if (fileItemList.size > 20) {
            fileItemList = ArrayList(fileItemList.subList(0, 20))
            ToastUtil.show(String.format(getString(R.string.file_share_dispose_limited),20))
        }
        intent.putParcelableArrayListExtra(
            "extra_file_item",
            fileItemList
        )
        // These keys match those of the other TalroTorActivity senders, so the receiver gets a
        // file list, an output suffix and a convert type.
        intent.putExtra(
            "target_doc_suffix",
            DocSuffix.PDF
        )
        intent.putExtra(
            "extra_convert_type",
            ConvertType.PIC_2_PDF
        )
        intentCallBack.invoke(intent)
    }

    override fun getTargetActivityName(): String {
       return TalroTorActivity::class.java.name
    }
}
