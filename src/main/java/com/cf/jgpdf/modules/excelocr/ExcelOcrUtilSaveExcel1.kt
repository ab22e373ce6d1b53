/*
 * Decodes the record's Base64 text and writes the bytes to the record's own path, returning that
 * path on success.
 */
package com.cf.jgpdf.modules.excelocr

import android.util.Base64
import app.util.file.FileManager
import com.cf.jgpdf.repo.bean.ExcelResultBean

class ExcelOcrUtilSaveExcel1(val infoBean: ExcelResultBean) : () -> String {
    override fun invoke(): String {
        val b = Base64.decode(
            infoBean.base64Txt,
            Base64.DEFAULT
        )
        val writeSuccess = FileManager.writeBytes(
            infoBean.path,
            b
        )
        // An empty string marks a failed write; callers must check for it instead of an exception.
        return if (writeSuccess) {
            infoBean.path
        } else {
            ""
        }
    }
}
