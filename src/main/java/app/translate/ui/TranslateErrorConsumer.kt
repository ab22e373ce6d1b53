/*
 * Logs the message of a translation exception and then reports FAIL through the callback, so any
 * thrown error reaches the caller as a failure status.
 */
package app.translate.ui

import app.util.Logger
import com.cf.jgpdf.modules.translate.model.TranslateStatus
import io.reactivex.functions.Consumer

/**
 * 翻译错误消费者
 */
class TranslateErrorConsumer(
    private val callback: (TranslateStatus) -> Unit
) : Consumer<Any> {

    override fun accept(result: Any?) {
        val throwable = result as Throwable
        Logger.log(
            "TranslateViewModel",
            "translate exception, errMsg: ${throwable.message}"
        )
        callback(TranslateStatus.FAIL)
    }
}
