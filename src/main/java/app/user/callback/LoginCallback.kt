package app.user.callback

import com.cf.jgpdf.user.model.LoginInfo

/**
 * 登录回调。
 */
interface LoginCallback {

    /**
     * 登录成功回调。
     *
     * @param loginInfo 登录信息。
     */
    fun onLogin(loginInfo: LoginInfo)

    /**
     * 登出成功回调。
     *
     * @param loginInfo 登录信息。
     */
    fun onLogout(loginInfo: LoginInfo?)
}
