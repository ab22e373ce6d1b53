/*
 * Forwards a response's common return code and message to an optional (Int, String) callback.
 */
package app.invite.callback

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

class CommonResultConsumer<T>(private val callback: ((Int, String) -> Unit)?) : Consumer<T> {

    override fun accept(t: T) {
        val respCommon = (t as ResponseBaseBean).respCommon
        // A missing respCommon is reported as ret -1 with an empty message; a null callback makes
        // the call a no-op.
        callback?.invoke(
            respCommon?.ret ?: -1,
            respCommon?.msg ?: ""
        )
    }
}
