/*
 * Reports any error item as code -1 with an empty message, ignoring the item itself.
 */
package app.invite.callback

import io.reactivex.functions.Consumer

class ErrorConsumer<T>(private val callback: ((Int, String) -> Unit)?) : Consumer<T> {

    override fun accept(t: T) {
        callback?.invoke(-1, "")
    }
}
