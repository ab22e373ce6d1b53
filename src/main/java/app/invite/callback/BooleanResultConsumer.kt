/*
 * Turns an RxJava success item into a boolean callback that gets true only when the response's
 * common return code is 0.
 */
package app.invite.callback

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

class BooleanResultConsumer<T>(private val callback: (Boolean) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        // A null respCommon or any nonzero ret gives false; an item that is not a ResponseBaseBean
        // throws ClassCastException here.
        if ((t as ResponseBaseBean).respCommon?.ret == 0) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
