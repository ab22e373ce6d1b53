/*
 * On click, starts a login through WXApi. Either outcome shows a toast and dismisses the dialog.
 * The optional callback is then told whether login succeeded, and on success only after the VIP
 * info has been fetched.
 */
package app.ui.action

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.user.callback.AccountBindCallback
import app.util.ToastUtil
import app.wxapi.auth.WXAuthCallback
import com.cf.jgpdf.R
import com.cf.jgpdf.user.UserBehavior
import com.cf.jgpdf.wxapi.WXApi

class LoginClickListener(private val dialog: AlertDialog, private val callback: ((isSuccess: Boolean) -> Unit)?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        WXApi.getInstance().login(object : WXAuthCallback {
            override fun onSuccess() {
                ToastUtil.show(R.string.login_success)
                dialog.dismiss()
                // The caller receives true once this fetch returns, through either of its
                // callbacks.
                UserBehavior.getInstance().fetchVipInfo(object : AccountBindCallback {
                    override fun onSuccess() {
                        callback?.invoke(true)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        callback?.invoke(true)
                    }
                })
            }

            // A failed login skips the VIP fetch and reports false straight away.
            override fun onFailure(errCode: Int, errMsg: String) {
                ToastUtil.show(R.string.login_failed)
                dialog.dismiss()
                callback?.invoke(false)
            }
        })
    }
}
