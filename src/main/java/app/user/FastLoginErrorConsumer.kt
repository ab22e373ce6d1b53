/*
 * Error handler for the fast-login or VIP-info chain: it logs and reports an unsuccessful login to
 * UserBehavior with code -1 and the throwable's message.
 */
package app.user

import com.cf.jgpdf.user.UserBehavior
import app.util.Logger
import io.reactivex.functions.Consumer

class FastLoginErrorConsumer(
    private val behavior: UserBehavior
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.error(
            "UserBehavior",
            "fast-login or get-vip-info error occur"
        )
        behavior.onLoginFinished(false, -1, t.message)
    }
}
