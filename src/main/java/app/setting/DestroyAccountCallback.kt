/*
 * Reports the result of an account-destruction request on the about screen with a long toast. It
 * shows a success message or a failure message.
 */
package app.setting

import android.widget.Toast
import app.user.callback.AccountBindCallback
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.setting.AboutActivity

class DestroyAccountCallback(private val activity: AboutActivity) : AccountBindCallback {
    override fun onSuccess() {
        Toast.makeText(
            activity,
            R.string.mine_destroy_account_success,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The failure code and message are ignored, so every failure shows the same generic toast.
     */
    override fun onFailure(code: Int, message: String?) {
        Toast.makeText(
            activity,
            R.string.mine_destroy_account_failed,
            Toast.LENGTH_LONG
        ).show()
    }
}
