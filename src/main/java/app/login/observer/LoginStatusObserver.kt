/*
 * Mirrors login status on the get-verification-code view: NORMAL makes it enabled and blue with
 * the default label, and any other status disables it and turns it gray.
 */
package app.login.observer

import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.login.LoginActivity
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel

class LoginStatusObserver(private val activity: LoginActivity) : Observer<LoginViewModel.LoginStatus> {

    override fun onChanged(t: LoginViewModel.LoginStatus) {
        if (t == LoginViewModel.LoginStatus.NORMAL) {
            activity.binding.tvGetVerificationCode.isEnabled = true
            activity.binding.tvGetVerificationCode.text =
                activity.getString(R.string.common_get_verification_code)
            activity.binding.tvGetVerificationCode.setTextColor(activity.resources.getColor(R.color.common_blue))
        } else {
            // The text is not set in this branch, so the view keeps its current label, such as a
            // resend countdown.
            activity.binding.tvGetVerificationCode.isEnabled = false
            activity.binding.tvGetVerificationCode.setTextColor(activity.resources.getColor(R.color.common_gray))
        }
    }
}
