/*
 * Passes null to the optional callback for every item, whatever its value.
 */
package app.invite.callback

import io.reactivex.functions.Consumer

class FailureNullConsumer<T>(private val callback: ((Any?) -> Unit)?) : Consumer<T> {

    override fun accept(t: T) {
        callback?.invoke(null)
    }
}
