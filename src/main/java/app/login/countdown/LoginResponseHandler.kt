/*
 * Consumes a login-flow server response: a ret of 0 starts the countdown, and any other ret
 * reports error code 5 through the callback.
 */
package app.login.countdown

import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel.Companion.startCountdown
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

class LoginResponseHandler(
    private val viewModel: LoginViewModel,
    private val errorCallback: (Int) -> Unit
) : Consumer<ResponseBaseBean> {

    override fun accept(t: ResponseBaseBean) {
        // A null respCommon triggers neither the countdown nor the error callback.
        t.respCommon?.let {
            if (it.ret == 0) {
                viewModel.startCountdown()
            } else {
                errorCallback(5)
            }
        }
    }
}
