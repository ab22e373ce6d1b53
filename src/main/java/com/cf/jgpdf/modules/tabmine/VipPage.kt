/*
 * Sends the user either to login or to the VIP web page. checkVip and checkVipAccess send tourists
 * to LoginActivity after a toast. For a logged-in user, checkVipAccess always opens the VIP page,
 * while checkVip opens it only for a non-VIP and then passes the VIP flag to its listener.
 * launchLogin wraps the callback and flags in a LoginResultHandler that handles the login result.
 * open and openPurchase just forward to jumpToVipPage and checkVipAccess.
 */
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
        // canBack is passed as openVip.
        LoginActivity.start(context, LoginResultHandler(listener, openVip = canBack, context, status, canChange))
    }

    /**
     * Shows the VIP page; anyone may look at it, buying asks for login there.
     */
    @JvmStatic
    fun open(context: Context, source: Int) {
        // Opens the page directly, with no login or VIP check.
        jumpToVipPage(context, source)
    }

    /**
     * Buying needs an account: tourists are sent to login first and reach the page afterwards.
     */
    @JvmStatic
    fun openPurchase(context: Context, source: Int) {
        // Same as calling checkVipAccess with these arguments.
        checkVipAccess(context, source)
    }

    @JvmStatic
    fun jumpToVipPage(context: Context, source: Int) {
        JsSupportWebActivity.start(
                context, CommonUtils.buildWebParams {
            // The page address comes from Constants.CONFIG_VALUE, and source goes along in the web
            // parameters.
            it.url = Constants.CONFIG_VALUE
            it.title = context.resources.getString(R.string.advance_feature_text)
            it.source = source
        }
        )
    }

    fun checkVip(context: Context, status: Int, listener: ((Boolean) -> Unit)?) {
        if (User.instance.isTourist()) {
            ToastUtil.show(R.string.common_need_login_tip)
            // Tourists here log in with openVip false and canChange true.
            launchLogin(context, false, true, status)
        } else {
            if (!User.instance.isVip()) {
                jumpToVipPage(context, status)
            }
            // The listener runs only for logged-in users, and gets false when the user is not VIP
            // even though the page was just opened.
            listener?.invoke(User.instance.isVip())
        }
    }

    @JvmStatic
    fun checkVipAccess(context: Context, status: Int) {
        if (User.instance.isTourist()) {
            ToastUtil.show(R.string.common_need_login_tip)
            // openVip true sets the handler up to continue toward the VIP page after login.
            launchLogin(context, true, false, status)
        } else {
            // Logged-in users reach the page whether or not they are already VIP.
            jumpToVipPage(context, status)
        }
    }
}
