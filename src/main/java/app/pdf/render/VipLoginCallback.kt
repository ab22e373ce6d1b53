/*
 * Completes a VIP check that began with a login prompt. After a successful login it shows a
 * progress dialog, fetches VIP info, and then applies the same rules VipGuard uses for a logged-in
 * user. The dialog is dismissed on both fetch outcomes before the callback runs.
 */
package app.pdf.render

import android.content.Context
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.login.LoginActivity
import com.cf.jgpdf.modules.pdf.help.CheckUserVipJumpPageHelpJumpVip
import com.cf.jgpdf.modules.web.JsSupportWebActivity
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.UserBehavior
import app.common.util.CommonUtils
import app.user.callback.AccountBindCallback
import app.util.ToastUtil

/**
 * VIP 登录结果回调：登录成功后检查 VIP 状态
 */
class VipLoginCallback(
    val context: Context,
    val jumpToVip: Boolean,
    val pageIndex: Int,
    val callback: (Boolean) -> Unit
) : LoginActivity.LoginResultListener {

    override fun onResult(result: LoginActivity.LoginResult) {
        // Any result other than SUCCESS returns here without invoking callback, so the caller gets
        // no answer when login does not succeed.
        if (result != LoginActivity.LoginResult.SUCCESS) return

        val dialog = AwesomeDialog.MessageBuilder(context).build()
        dialog.show()

        UserBehavior.instance.fetchVipInfo(object : AccountBindCallback {
            override fun onSuccess() {
                dialog.dismiss()
                // This is read inside onSuccess, after the fetch has reported back, not before the
                // fetch starts.
                val isVip = User.instance.isVip
                if (isVip) {
                    callback(true)
                } else {
                    if (jumpToVip) {
                        JsSupportWebActivity.start(
                            context,
                            CommonUtils.buildWebParams(
                                CheckUserVipJumpPageHelpJumpVip(context, pageIndex)
                            )
                        )
                    }
                    callback(false)
                }
            }

            override fun onFailure(code: Int, message: String?) {
                dialog.dismiss()
                // The message is shown as a toast, and callback still receives false.
                ToastUtil.show(message)
                callback(false)
            }
        })
    }
}
