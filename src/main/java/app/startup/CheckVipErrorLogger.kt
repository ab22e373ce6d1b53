/*
 * RxJava consumer that logs a received Throwable's message under the CheckVip tag, with one lazily
 * created shared instance.
 */
package app.startup

import app.util.Logger
import io.reactivex.functions.Consumer

class CheckVipErrorLogger<T> : Consumer<T> {

    companion object {
        val instance by lazy {
            return@lazy CheckVipErrorLogger<Any>()
        }
    }

    override fun accept(t: T?) {
        Logger.error("CheckVip", "error: " + (t as Throwable).message)
    }
}
