/*
 * RxJava error consumer that drops every throwable, null included.
 */
package app.home.action.mine

import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable?> {

    override fun accept(throwable: Throwable?) {
        // 忽略错误
    }
}
