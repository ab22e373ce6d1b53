/*
 * Decides whether the caller may go ahead with a VIP-only action and reports the answer through
 * the callback. A tourist gets a login prompt, and the decision passes to a VipLoginCallback that
 * carries the same arguments. A logged-in user is answered at once, with an optional redirect to
 * the subscription page when not VIP.
 */
package app.pdf.render

import android.content.Context
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.login.LoginActivity
import com.cf.jgpdf.modules.pdf.help.CheckUserVipJumpPageHelpJumpVip
import com.cf.jgpdf.modules.web.JsSupportWebActivity
import com.cf.jgpdf.user.User
import app.common.util.CommonUtils
import app.util.ToastUtil

/**
 * VIP 权限校验：判断当前用户是否为 VIP，如果不是则提示登录/跳转到订阅页
 */
object VipGuard {

    /**
     * 检查用户是否是 VIP
     * @param context 上下文
     * @param jumpToVip 是否跳转到订阅页
     * @param callback 回调，true=是VIP可操作，false=不是VIP
     */
    @JvmStatic
    fun requireVip(
        context: Context,
        pageIndex: Int,
        jumpToVip: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // The callback is not invoked on this path; only the login listener can invoke it, after a
        // successful login.
        if (User.instance.isTourist) {
            ToastUtil.show(R.string.common_need_login_tip)
            LoginActivity.start(
                context,
                VipLoginCallback(context, jumpToVip, pageIndex, callback)
            )
        } else if (!User.instance.isVip) {
            if (jumpToVip) {
                JsSupportWebActivity.start(
                    context,
                    CommonUtils.buildWebParams(
                        CheckUserVipJumpPageHelpJumpVip(context, pageIndex)
                    )
                )
            }
            callback(false)
        } else {
            callback(true)
        }
    }
}
