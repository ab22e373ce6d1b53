/*
 * Bridges the login flow's BindCallback results to an optional WXAuthCallback, logging each result
 * and doing nothing more when authCallback is null.
 */
package app.wxapi

import app.user.callback.BindCallback
import app.wxapi.auth.WXAuthCallback
import app.util.Logger

/**
 * 授权回调委托。
 *
 * 用于实现企业服务的接口调用方可以根据 [WXAuthCallback] 的成功/失败，
 * 处理各自的业务（例如：提示“授权成功”/“授权失败”）。
 */
internal class WXAuthDelegate(private val authCallback: WXAuthCallback?) : BindCallback {

    override fun onSuccess() {
        Logger.info("WXAuthDelegate", "bind wechat successfully")
        authCallback?.onSuccess()
    }

    override fun onFailure(errCode: Int, errMsg: String) {
        Logger.info("WXAuthDelegate", "bind wechat failed, errCode: $errCode, errMsg: $errMsg")
        // Passes on a combined text; for example, code 5 and message x give "errCode: 5, errMsg:
        // x".
        authCallback?.onFailure(errCode, "errCode: $errCode, errMsg: $errMsg")
    }
}
