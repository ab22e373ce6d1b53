/*
 * On action, asks the profile activity to unbind WeChat and then closes the dialog.
 */
package app.profile

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.modules.profile.ProfileActivity
import com.cf.jgpdf.user.model.UnbindType

class UnbindWeChatListener(private val activity: ProfileActivity) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        activity.unbindActivity(UnbindType.WeChat)
        // Dismissal happens only after unbindActivity returns.
        dialog.dismiss()
    }
}
