/*
 * Handles a reset response. On success, it notifies user-state listeners and tells the user to
 * restart the app; otherwise, it shows a failure toast.
 */
package app.devtools

import app.util.ToastUtil
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.cf.jgpdf.user.User
import io.reactivex.functions.Consumer

object ResetSuccessConsumer : Consumer<ResponseBaseBean> {
    override fun accept(result: ResponseBaseBean) {
        val respCommon = result.respCommon
        // Only ret == 0 counts as success. A null respCommon, or any other code, leads to the
        // failure toast.
        if (respCommon != null && respCommon.ret == 0) {//成功
            User.getInstance().notifyStateChanged()
            ToastUtil.show("重置成功,杀进程重启App生效")
        } else {
            ToastUtil.show("重置失败")
        }
    }
}
