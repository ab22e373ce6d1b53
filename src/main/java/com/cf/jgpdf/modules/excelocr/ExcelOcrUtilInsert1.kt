/*
 * Inserts or replaces one Excel result record in the DAO, reporting success when the returned
 * count is positive.
 */
package com.cf.jgpdf.modules.excelocr

import app.excel.ExcelResultQuery
import com.cf.jgpdf.repo.bean.ExcelResultBean

class ExcelOcrUtilInsert1(val infoBean: ExcelResultBean) : () -> Boolean {
    override fun invoke(): Boolean {
        return ExcelResultQuery.db!!.excelResultBeanDao.insertOrReplace(infoBean) > 0
    }
}
