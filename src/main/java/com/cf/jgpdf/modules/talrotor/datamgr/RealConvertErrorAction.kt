/*
 * Runs after a convert request errors. It marks the file's record status -3 with progress 30 and
 * code 503, notifies listeners at stage 1, stops tracking the file and reports stage 4 statistics.
 */
package com.cf.jgpdf.modules.talrotor.datamgr

import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import app.talrotor.datamgr.ConvertDataMgr
import app.talrotor.datamgr.ConvertErrorHandler

class RealConvertErrorAction constructor(
    private val handler: ConvertErrorHandler
) : () -> Unit {

    override fun invoke() {
        val record = RecordBean(handler.fileItem)
        // return value is not needed here
        ConvertDataMgr.getRetryLimit(handler.manager)
        record.also {
            it.progress = 30
            it.status = -3
            it.errorCode = 503
        }
        handler.manager.notifyListener(handler.fileItem.filePath, 1, record)
        handler.manager.callbackMap.remove(handler.fileItem.filePath)
        handler.manager.reportStat(record, 4, handler.manager.stateCode)
    }

}
