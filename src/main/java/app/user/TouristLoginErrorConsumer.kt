/*
 * Logs a failed tourist login and reports it to UserBehavior as unsuccessful, with code -1 and the
 * throwable's message.
 */
package app.user

import com.cf.jgpdf.user.UserBehavior
import app.util.Logger
import io.reactivex.functions.Consumer

class TouristLoginErrorConsumer(
    private val behavior: UserBehavior
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.error("UserBehavior", "tourist login failed")
        behavior.onLoginFinished(false, -1, t.message)
    }
}
