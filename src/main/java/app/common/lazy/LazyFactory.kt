package app.common.lazy

import io.reactivex.functions.Consumer

/**
 * Makes the app's Lazy values. An initializer that throws is reported to [errorLogger] before the
 * error reaches the reader; the value is then tried again on the next read.
 */
object LazyFactory {

    /**
     * Set at start-up to the app's Rx error logger.
     */
    @Volatile
    var errorLogger: Consumer<in Throwable>? = null

    fun <T> create(init: () -> T): Lazy<T> = lazy {
        try {
            init()
        } catch (t: Throwable) {
            report(t)
            throw t
        }
    }

    /**
     * An already known value, wrapped for readers that expect a Lazy.
     */
    fun <T> create(value: T): Lazy<T> = lazyOf(value)

    private fun report(t: Throwable) {
        try {
            errorLogger?.accept(t)
        } catch (ignored: Throwable) {
        }
    }
}
