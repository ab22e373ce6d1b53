/*
 * Adapts AccountBindCallback to one Int callback: success reports 0, and failure passes its code
 * through unchanged.
 */
package app.login.countdown

import app.user.callback.AccountBindCallback

class CountdownCallback(
    val callback: (Int) -> Unit
) : AccountBindCallback {

    override fun onSuccess() {
        callback(0)
    }

    override fun onFailure(code: Int, text: String?) {
        callback(code)
    }
}
