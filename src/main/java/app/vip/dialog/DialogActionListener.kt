/*
 * Reacts to the three actions of a VIP offer dialog view. Each action reports scene 29 with its
 * own action code and dismisses the dialog. The two buttons then open either the VIP page or a
 * chat.
 */
package app.vip.dialog

import android.app.Dialog
import android.content.Context
import app.common.ChatLauncher
import app.stats.SceneActionEvent
import com.cf.jgpdf.modules.talrotor.resultpage.HumanVipDlgView
import com.cf.jgpdf.modules.tabmine.VipPage
import kotlin.jvm.internal.Ref

/**
 * 文档转换vip权益弹出弹窗 点击事件
 *
 */
class DialogActionListener(private val dialogRef: Ref.ObjectRef<Dialog?>, private val context: Context) :
    HumanVipDlgView.Listener {

    override fun onPrimaryClick() {
        //点击
        SceneActionEvent.reportSceneAction(29, 4)
        // The dialog is read from the shared reference at click time, so it may be set after this
        // listener is built. If the reference is still null, dismissal is skipped but the page
        // jump still runs.
        dialogRef.element?.dismiss()
        VipPage.jumpToVipPage(context, 29)
    }

    override fun onSecondaryClick() {
        SceneActionEvent.reportSceneAction(
            29,
            5
        )
        dialogRef.element?.dismiss()
        ChatLauncher.launchChat(context, "123456789")
    }

    override fun close() {
        dialogRef.element?.dismiss()
        SceneActionEvent.reportSceneAction(
            29,
            3
        )
    }

}
