/*
 * Handles each tick of the login countdown by decrementing a shared counter and publishing it to
 * the view model, then returns login status to NORMAL once the count reaches zero.
 */
package app.login.countdown

import app.util.Logger
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class CountdownTick(
    private val viewModel: LoginViewModel,
    private val remaining: Ref.LongRef
) : Consumer<Long> {

    override fun accept(t: Long) {
        Logger.d(LoginViewModel.TAG, "i = $t")
        // The count lives in the shared Ref, so it persists across ticks; t is only logged.
        --remaining.element
        viewModel.countdown.value = remaining.element
        if (viewModel.countdown.value!! <= 0L) {
            viewModel.loginStatus.value = LoginViewModel.LoginStatus.NORMAL
        }
    }
}
