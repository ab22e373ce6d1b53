package app.talrotor.datamgr

import app.base.task.TaskExecutor
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import io.reactivex.functions.Consumer

//转换失败回调
class ConvertErrorHandler(val dataMgr: ConvertDataMgr,
                          private val fileItemBean: FileItemBean)
    : Consumer<Any> {
    override fun accept(t: Any) {
        TaskExecutor.runOnMain(ConvertErrorTask(this))
    }
}
