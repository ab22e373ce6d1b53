/*
 * Logs the message of a failed ad-count subtraction; every value it gets is cast to Throwable.
 */
package app.ad.request

import app.util.Logger
import io.reactivex.functions.Consumer

object SubtractErrorConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        val throwable = t as Throwable
        Logger.error(
            "AdUtil",
            "subtract ad count failed: " + throwable.message
        )
    }
}
