/*
 * Handles a failed unbind request: it logs the unbind type and, if a callback exists, reports
 * failure with code -1 and the error message.
 */
package app.user

import app.user.callback.AccountBindCallback
import com.cf.jgpdf.user.model.UnbindType
import app.util.Logger
import io.reactivex.functions.Consumer

class UnbindErrorConsumer(
    private val unbindType: UnbindType,
    private val callback: AccountBindCallback?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
		Logger.error("UserBehavior", "failed to unbind, type: $unbindType")
        callback?.onFailure(-1, t.message)
    }
}
