/*
 * RxJava consumer that logs a received Throwable under the AppProcessMainRxErr tag, shared through
 * one lazily created instance.
 */
package app.startup

import app.util.Logger
import io.reactivex.functions.Consumer

class RxErrorLogger<T> : Consumer<T> {

    companion object {
        val instance by lazy {
            return@lazy RxErrorLogger<Any>()
        }
    }

    override fun accept(t: T?) {
        Logger.error("AppProcessMainRxErr", t as Throwable)
    }
}
