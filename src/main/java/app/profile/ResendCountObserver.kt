/*
 * Shows each emitted seconds count through the login_resend string resource.
 */
package app.profile

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.profile.ProfileActivity

class ResendCountObserver(private val activity: ProfileActivity, private val countView: TextView) : Observer<Long> {
    override fun onChanged(second: Long) {
        // The count is the format argument, so 42 is substituted into the resource's placeholder.
        countView.text = activity.resources.getString(R.string.login_resend, second)
    }
}
