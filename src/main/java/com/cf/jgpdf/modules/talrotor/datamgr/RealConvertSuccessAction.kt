/*
 * Runs when the convert request is accepted and notifies listeners at stage 1 with progress 30 and
 * status 1. Unlike the fail and error actions, it keeps the file's callback and reports no
 * statistics.
 */
package com.cf.jgpdf.modules.talrotor.datamgr

import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import app.talrotor.datamgr.ConvertDataMgr
import app.talrotor.datamgr.ConvertResponseHandler

class RealConvertSuccessAction constructor(
    private val handler: ConvertResponseHandler
) : () -> Unit {

    override fun invoke() {
        val record = RecordBean(handler.fileItem)
        // return value is not needed here
        ConvertDataMgr.getRetryLimit(handler.manager)
        record.also {
            it.progress = 30
            it.status = 1
        }
        handler.manager.notifyListener(handler.fileItem.filePath, 1, record)
    }

}
