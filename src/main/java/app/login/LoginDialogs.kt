@file:JvmName("LoginDialogs")

package app.login

import android.app.Activity
import app.common.util.CommonUtils

/**
 * The login prompt of pages that need an account: WeChat login, or the login screen for other
 * ways. callback gets whether the login succeeded.
 */
fun showLoginDialogDefault(activity: Activity, callback: ((Boolean) -> Unit)? = null) {
    CommonUtils.showLoginDialog(activity, callback)
}
