/*
 * Runs when the convert service returns a failure. The record gets status -3 and progress 30,
 * listeners are told at stage 1, the file's callback is removed, and stage 4 statistics are sent.
 */
package com.cf.jgpdf.modules.talrotor.datamgr

import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import app.talrotor.datamgr.ConvertDataMgr
import app.talrotor.datamgr.ConvertResponseHandler

class RealConvertFailAction constructor(
    private val handler: ConvertResponseHandler,
    private val ret: Int?
) : () -> Unit {

    override fun invoke() {
        val record = RecordBean(handler.fileItem)
        // return value is not needed here
        ConvertDataMgr.getRetryLimit(handler.manager)
        record.also {
            it.progress = 30
            it.status = -3
            // A null return code falls back to 502.
            it.errorCode = ret ?: 502
        }
        handler.manager.notifyListener(handler.fileItem.filePath, 1, record)
        handler.manager.callbackMap.remove(handler.fileItem.filePath)
        handler.manager.reportStat(record, 4, handler.manager.stateCode)
    }

}
