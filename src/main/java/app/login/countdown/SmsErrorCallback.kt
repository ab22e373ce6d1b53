/*
 * Adapts AccountBindCallback to an Int callback: success reports 0, and every failure reports the
 * fixed code 7, dropping its own code.
 */
package app.login.countdown

import app.user.callback.AccountBindCallback

class SmsErrorCallback(
    private val callback: (Int) -> Unit
) : AccountBindCallback {

    override fun onSuccess() {
        callback(0)
    }

    override fun onFailure(code: Int, text: String?) {
        callback(7)
    }
}
