package com.cf.jgpdf.modules.tabmine

import android.content.Context
import app.home.action.LoginResultHandler
import app.common.util.CommonUtils
import app.util.ToastUtil
import app.web.model.Constants
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.login.LoginActivity
import com.cf.jgpdf.modules.web.JsSupportWebActivity
import com.cf.jgpdf.user.User

object VipPage {


    /**
     * 跳转到登录页面
     */
    fun launchLogin(context: Context, canBack: Boolean, canChange: Boolean, status: Int, listener: ((Boolean) -> Unit)? = null) {
        // canBack is passed as userRefuse.
        LoginActivity.launch(context, LoginResultHandler(listener, userRefuse = canBack, context, status, canChange))
    }

    fun jump2VipPage(context: Context, source: Int) {
        JsSupportWebActivity.start(
                context, CommonUtils.buildWebParams {
            label = Constants.CONFIG_VALUE
            path = context.resources.getString(R.string.advance_feature_text)
            this.status = source
        }
        )
    }

    /**
     * Tourists are sent to login and the listener is not called. Other users are sent to the VIP
     * page if not VIP, then get their VIP flag.
     */
    fun checkVip(context: Context, status: Int, listener: ((Boolean) -> Unit)?) {
        if (User.instance.isTourist()) {
            ToastUtil.show(R.string.common_need_login_tip)
            launchLogin(context, false, true, status)
        } else {
            if (!User.instance.isVip()) {
                jump2VipPage(context, status)
            }
            listener?.invoke(User.instance.isVip())
        }
    }

    /**
     * Unlike checkVip, login here passes canBack true and canChange false. Logged-in users always
     * open the VIP page.
     */
    fun checkVipAccess(context: Context, status: Int) {
        if (User.instance.isTourist()) {
            ToastUtil.show(R.string.common_need_login_tip)
            launchLogin(context, true, false, status)
        } else {
            jump2VipPage(context, status)
        }
    }
}
