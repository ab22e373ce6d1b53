/*
 * The confirm action for the about screen's account prompt. It starts account deletion through
 * AboutActivity, then dismisses the dialog, then records a stats event.
 */
package app.setting

import androidx.appcompat.app.AppCompatDialog
import app.stats.MainEvent
import app.ui.action.DialogActionListener
import com.cf.jgpdf.modules.setting.AboutActivity

class ConfirmLogoutListener(private val activity: AboutActivity) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        AboutActivity.deleteAccount(activity)
        dialog.dismiss()
        MainEvent.track(3, 9, 2)
    }
}
