package app.devtools

import app.util.ToastUtil
import io.reactivex.functions.Consumer as g

object ResetFailureConsumer : g<Throwable> {
    /**
     * Request errors show the same message as a nonzero ret.
     */
    override fun accept(throwable: Throwable) {
        ToastUtil.show("重置失败")
    }
}
