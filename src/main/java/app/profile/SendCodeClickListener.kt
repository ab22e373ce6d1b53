/*
 * On click, asks the profile activity for a verification code, passing the agreed flag and the
 * phone number trimmed of whitespace.
 */
package app.profile

import android.view.View
import android.widget.EditText
import com.cf.jgpdf.modules.profile.ProfileActivity

class SendCodeClickListener(
    private val activity: ProfileActivity,
    private val agreed: Boolean,
    private val phoneEdit: EditText
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.getVerificationCode(
            agreed,
            phoneEdit.editableText.toString().trim()
        )
    }
}
