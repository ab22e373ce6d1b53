/*
 * Reports false to the callback for every item received, whatever its content.
 */
package app.invite.callback

import io.reactivex.functions.Consumer

class FailureBooleanConsumer<T>(private val callback: (Boolean) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        callback.invoke(false)
    }
}
