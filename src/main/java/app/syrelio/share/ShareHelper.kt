/*
 * Runs a block once the user is logged in with WeChat: immediately for non-tourists, otherwise
 * after a successful WeChat login.
 */
package app.syrelio.share

import com.cf.jgpdf.R
import com.cf.jgpdf.user.User
import com.cf.jgpdf.wxapi.WXApi
import app.wxapi.auth.WXAuthCallback
import app.util.ToastUtil

object ShareHelper {

    fun runAfterWxLogin(block: () -> Unit) {
        if (!User.getInstance().isTourist) {
            block()

        }else WXApi.getInstance().login(object : WXAuthCallback {
            override fun onSuccess() {
                block()
            }

            // On login failure the block is dropped and only a toast is shown.
            override fun onFailure(errCode: Int, errMsg: String) {
                ToastUtil.show(R.string.free_vip_share_login_failed)
            }

        })
    }
}
