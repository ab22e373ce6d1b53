/*
 * Success handler for fast login: it passes the response to handleLoginResult, then logs success,
 * so the log appears only if handling did not throw.
 */
package app.user

import com.cf.jgpdf.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.jgpdf.user.UserBehavior
import app.util.Logger
import io.reactivex.functions.Consumer

class FastLoginSuccessConsumer(
    private val behavior: UserBehavior
) : Consumer<LoginResponseBean> {
    override fun accept(t: LoginResponseBean) {
        behavior.handleLoginResult(t)
        Logger.debug("UserBehavior", "fast login succeed")
    }
}
