/*
 * Same acceptance flow as WelcomeDialogConfirmListener, for WelcomeActivityNew: the agreement is
 * stored, the dialog dismissed, the main screen started and the activity finished, then the event
 * is tracked.
 */
package app.welcome

import androidx.appcompat.app.AppCompatDialog
import app.stats.MainEvent
import app.ui.action.DialogActionListener
import com.cf.jgpdf.main.welcome.WelcomeActivityNew
import com.cf.jgpdf.main.welcome.WelcomeViewModel

/**
 * 隐私协议信息接受确定
 */
class WelcomeNewDialogConfirmListener(private val mActivity: WelcomeActivityNew) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        WelcomeViewModel.markPrivacyAgreed()

        dialog.dismiss()

        WelcomeActivityNew.launchMainAndFinish(mActivity)

        // Sent with the same codes as the older listener's confirm event.
        MainEvent.instance.track(4, 4, 0)
    }
}
