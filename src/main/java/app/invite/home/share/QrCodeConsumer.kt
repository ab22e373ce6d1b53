/*
 * Adapts a Kotlin lambda to an RxJava Consumer that passes each item straight through.
 */
package app.invite.home.share

import io.reactivex.functions.Consumer

class QrCodeConsumer<T>(private val action: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        action.invoke(t)
    }
}
