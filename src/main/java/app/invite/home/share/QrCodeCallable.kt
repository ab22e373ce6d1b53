/*
 * Adapts a Kotlin lambda to a java.util.concurrent.Callable that returns the lambda's result on
 * each call.
 */
package app.invite.home.share

import java.util.concurrent.Callable

class QrCodeCallable<V>(private val action: () -> V) : Callable<V> {

    override fun call(): V {
        return action.invoke()
    }
}
