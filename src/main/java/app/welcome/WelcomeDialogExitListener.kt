/*
 * Closes the welcome task when the privacy dialog is refused.
 */
package app.welcome

import androidx.appcompat.app.AppCompatDialog
import app.stats.MainEvent
import app.ui.action.DialogActionListener
import com.cf.jgpdf.main.welcome.WelcomeActivity

/**
 * 隐私协议信息接受不了
 */
class WelcomeDialogExitListener(private val mActivity: WelcomeActivity) : DialogActionListener {
    /**
     * finishAffinity also finishes the activities beneath this one in the task that share its
     * affinity.
     */
    override fun onAction(dialog: AppCompatDialog) {
        mActivity.finishAffinity()
        dialog.dismiss()

        MainEvent.instance.track(4, 3, 0)
    }
}
