/*
 * Shows the login status on the verification-code button. NORMAL enables it, restores its label
 * and colours it blue, and any other status disables it and colours it gray.
 */
package app.profile

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel
import com.cf.jgpdf.modules.profile.ProfileActivity

class LoginStatusObserver(
    private val activity: ProfileActivity,
    private val buttonView: TextView
) : Observer<LoginViewModel.LoginStatus?> {
    override fun onChanged(loginStatus: LoginViewModel.LoginStatus?) {
        // Kotlin's == is null-safe, so a null status falls into the disabled branch.
        if (LoginViewModel.LoginStatus.NORMAL == loginStatus) {
            buttonView.isEnabled = true
            buttonView.text = activity.getString(R.string.common_get_verification_code)
            buttonView.setTextColor(activity.resources.getColor(R.color.common_blue))
        } else {
            buttonView.isEnabled = false
            buttonView.setTextColor(activity.resources.getColor(R.color.common_gray))
        }
    }
}
