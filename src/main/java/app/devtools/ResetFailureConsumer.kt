/*
 * Ignores the throwable it receives and only shows a toast reporting that the reset failed.
 */
package app.devtools

import app.util.ToastUtil
import io.reactivex.functions.Consumer

object ResetFailureConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ToastUtil.show("重置失败")
    }
}
