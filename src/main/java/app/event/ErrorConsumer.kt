/*
 * RxJava error handler that accepts any Throwable and does nothing with it.
 */
package app.event

import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // errors are ignored
    }
}
