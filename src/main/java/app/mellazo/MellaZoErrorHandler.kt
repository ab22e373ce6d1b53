/*
 * Logs a fixed message for any error and discards the throwable.
 */
package app.mellazo

import app.util.Logger
import io.reactivex.functions.Consumer

object MellaZoErrorHandler : Consumer<Throwable> {
    override fun accept(err: Throwable) {
        Logger.log("MellaZoCenter", "loadConfDataBeanAsync error")
    }
}
