package app.base.shared.module.login.callback

import app.user.callback.AccountBindCallback

/**
 * Result of reloading the user: 0 once the account and VIP info are in, otherwise the failure
 * code (-1 when the request itself failed).
 */
class UserInfoCallback(private val callBack: (Int) -> Unit) : AccountBindCallback {

    override fun onSuccess() {
        callBack(0)
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        callBack(if (errCode == 0) -1 else errCode)
    }
}
