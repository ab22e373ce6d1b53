/*
 * Handles a failed conversion request by posting RealConvertErrorAction to the main thread; the
 * received value is ignored.
 */
package app.talrotor.datamgr

import app.base.task.TaskExecutor
import com.cf.jgpdf.modules.talrotor.datamgr.RealConvertErrorAction
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import io.reactivex.functions.Consumer

//转换失败回调
class ConvertErrorHandler(val manager: ConvertDataMgr,
                          val fileItem: FileItemBean)
    : Consumer<Any> {
    override fun accept(t: Any) {
        TaskExecutor.runOnMain(RealConvertErrorAction(this))
    }
}
