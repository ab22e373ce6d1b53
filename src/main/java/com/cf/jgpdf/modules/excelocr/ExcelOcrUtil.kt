package com.cf.jgpdf.modules.excelocr

import app.util.rx.runInBackground
import com.cf.jgpdf.repo.bean.ExcelResultBean

/**
 * The stored results of table recognition (excel-db). Each call reads or writes in the background
 * and hands its result to the callback on the main thread.
 */
object ExcelOcrUtil {

    /**
     * The result recorded for fileId; an empty bean when there is none.
     */
    fun query(fileId: String, resultCb: (ExcelResultBean) -> Unit) {
        runInBackground(ExcelOcrUtilQuery1(fileId), ExcelOcrUtilQuery2(resultCb))
    }

    /**
     * Writes the table of infoBean as an .xlsx file at its path; the callback gets that path, or ""
     * when it could not be written.
     */
    fun saveExcel(infoBean: ExcelResultBean, resultCb: ((String) -> Unit)?) {
        runInBackground(ExcelOcrUtilSaveExcel1(infoBean), ExcelOcrUtilSaveExcel2(resultCb))
    }
}
