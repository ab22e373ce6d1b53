/*
 * Wraps a blocking lookup of one Excel result by file id as a no-argument function.
 */
package com.cf.jgpdf.modules.excelocr

import app.excel.ExcelResultQuery
import com.cf.jgpdf.repo.bean.ExcelResultBean

class ExcelOcrUtilQuery1(val fileId: String) : () -> ExcelResultBean {
    override fun invoke(): ExcelResultBean {
        return ExcelResultQuery.findByFileId(fileId)
    }
}
