/*
 * Runs the confirm action of the phone dialog. It binds the phone using both input fields, or it
 * unbinds the mobile binding using only the trimmed code.
 */
package app.profile

import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.modules.profile.ProfileActivity
import com.cf.jgpdf.user.model.UnbindType

class BindDialogListener(
    private val activity: ProfileActivity,
    private val bindAction: Boolean,
    private val phoneEdit: EditText,
    private val codeEdit: EditText
) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        // bindAction is fixed at construction, so one listener always takes the same branch.
        if (bindAction) {
            activity.bindPhone(phoneEdit, codeEdit)
        } else {
            // phoneEdit is ignored on this path, and the dialog is not dismissed here.
            activity.unbindActivity(UnbindType.Mobile, codeEdit.editableText.toString().trim())
        }
    }
}
