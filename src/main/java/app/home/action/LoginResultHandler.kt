/*
 * Handles the result of a login screen. On failure it just reports the current VIP flag to the
 * optional callback. On success it either opens the VIP page at once or first requests an account
 * bind. After a successful bind it may open the VIP page. Every path invokes the callback with
 * User's isVip value.
 */
package app.home.action

import android.content.Context
import app.user.callback.AccountBindCallback
import app.util.ToastUtil
import com.cf.jgpdf.modules.login.LoginActivity
import com.cf.jgpdf.modules.tabmine.VipPage
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.UserBehavior

class LoginResultHandler(
    private val callback: ((Boolean) -> Unit)?,
    private val openVip: Boolean,
    private val context : Context,
    private val vipFrom : Int,
    private val vipOnLogin : Boolean,
) : LoginActivity.LoginResultListener {

    override fun onResult(result: LoginActivity.LoginResult) {
        if (LoginActivity.LoginResult.SUCCESS != result) {
            callback?.invoke(User.getInstance().isVip)
            return
        }
        if (openVip) {
            VipPage.jumpToVipPage(context, vipFrom)
            //给监听者回调通知状态变更
            callback?.invoke(User.getInstance().isVip)
        } else {
            UserBehavior.getInstance().requestAccountBind(object : AccountBindCallback {
                override fun onSuccess() {
                     callback?.invoke(User.getInstance().isVip)
                    // The callback has already run; a user who is already VIP never gets the VIP
                    // page, even with vipOnLogin set.
                    if (User.getInstance().isVip) {
                        return
                    }
                    if (vipOnLogin) {
                        VipPage.jumpToVipPage(context, vipFrom)
                    }
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    ToastUtil.show(errMsg ?: "")
                    callback?.invoke(User.getInstance().isVip)
                }
            })
        }
    }
}
