package app.home.action.mine

import io.reactivex.functions.Consumer as g

/**
 * This object keeps no state, so one instance serves every subscription.
 */
object ErrorConsumer : g<Throwable?> {

    override fun accept(throwable: Throwable?) {
        // 忽略错误
    }
}
