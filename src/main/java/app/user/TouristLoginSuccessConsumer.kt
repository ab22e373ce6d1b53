/*
 * Passes a tourist login response to UserBehavior.handleLoginResult, the same handler fast login
 * uses, with no logging.
 */
package app.user

import com.cf.jgpdf.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.jgpdf.user.UserBehavior
import io.reactivex.functions.Consumer

class TouristLoginSuccessConsumer(
    private val behavior: UserBehavior
) : Consumer<LoginResponseBean> {
    override fun accept(t: LoginResponseBean) {
        behavior.handleLoginResult(t)
    }
}
