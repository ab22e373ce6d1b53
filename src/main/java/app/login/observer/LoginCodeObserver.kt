/*
 * Observes a Long and formats it into the verification-code view's text through the login_resend
 * string.
 */
package app.login.observer

import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.login.LoginActivity

class LoginCodeObserver(private val activity: LoginActivity) : Observer<Long> {

    override fun onChanged(t: Long) {
        activity.binding.tvGetVerificationCode.text =
            activity.getString(R.string.login_resend, t)
    }
}
