package app.base.shared.module.login.callback

import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel.Companion.startCountdown
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

/**
 * Answer of an SMS code request: ret 0 starts the resend countdown and reports 0; any other answer
 * (or none) reports 5, the send failure of the login screens.
 */
class SmsCodeResponseConsumer(
    private val viewModel: LoginViewModel,
    private val callBack: (Int) -> Unit
) : Consumer<ResponseBaseBean> {

    override fun accept(t: ResponseBaseBean) {
        if (t.respCommon?.ret == 0) {
            viewModel.startCountdown()
            callBack(0)
        } else {
            callBack(5)
        }
    }
}
