/*
 * Handles the server's reply to a conversion request. A missing or non-zero ret posts a fail
 * action with that code. Success saves a new record, posts a success action and starts progress
 * polling.
 */
package app.talrotor.datamgr

import app.base.task.TaskExecutor
import app.util.Clock
import app.data.store.Storage
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.modules.talrotor.datamgr.RealConvertFailAction
import com.cf.jgpdf.modules.talrotor.datamgr.RealConvertSuccessAction
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import com.cf.jgpdf.repo.cloud.bean.talrotor.response.DoConvertResponseBean
import io.reactivex.functions.Consumer

//转换成功回调
class ConvertResponseHandler(val manager: ConvertDataMgr,
                             val fileItem: FileItemBean, val docSuffix: DocSuffix)
    : Consumer<Any> {
    override fun accept(t: Any) {
        val response = t as DoConvertResponseBean
        val code = response.respCommon?.ret
        if (code == null || code != 0) {
            TaskExecutor.runOnMain(RealConvertFailAction(this, code))
            return
        }
        fileItem.modifyTime = Clock.now
        val record = RecordBean(response.convertId, docSuffix, fileItem)
        // The record must be saved before watchProgress, which looks it up in storage by convert
        // id. Its null listener keeps the one doConvert registered.
        Storage.ConvertRecords.save(record)

        TaskExecutor.runOnMain(RealConvertSuccessAction(this))

        manager.watchProgress(response.convertId, null)
    }
}
