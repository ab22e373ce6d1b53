/*
 * Logs the message of a failed translation config query under the view model's tag; a
 * non-Throwable result fails the cast.
 */
package app.translate.ui

import app.util.Logger
import io.reactivex.functions.Consumer

/**
 * 翻译配置错误消费者
 */
object TranslateConfigErrorConsumer : Consumer<Any> {

    override fun accept(result: Any?) {
        val throwable = result as Throwable
        Logger.log(
            "TranslateViewModel",
            "query translate config exception, errMsg: ${throwable.message}"
        )
    }
}
