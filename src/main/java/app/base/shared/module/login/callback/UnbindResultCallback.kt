package app.base.shared.module.login.callback

import app.user.callback.AccountBindCallback

/**
 * Turns the unbind result into the screen's code: 0 on success, otherwise the failure code (-1
 * when the request itself failed).
 */
class UnbindResultCallback(private val callBack: (Int) -> Unit) : AccountBindCallback {

    override fun onSuccess() {
        callBack(0)
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        callBack(if (errCode == 0) -1 else errCode)
    }
}
