/*
 * Loads every stored Excel result from the DAO; throws if the database is still null.
 */
package com.cf.jgpdf.modules.excelocr

import app.excel.ExcelResultQuery
import com.cf.jgpdf.repo.bean.ExcelResultBean

val ExcelOcrUtilQueryAll1: () -> List<ExcelResultBean> = {
    ExcelResultQuery.db!!.excelResultBeanDao.queryBuilder().list()
}
