package app.account.ui.login

import android.content.Context
import app.util.Logger
import com.cf.jgpdf.modules.login.LoginActivity

/**
 * Opens the login screen for a page that needs an account.
 */
object LoginRouter {

    object Launcher {

        /**
         * from names the page that asks for login (1 the invite page); the result of the login
         * goes to listener.
         */
        fun start(context: Context, listener: LoginActivity.LoginResultListener?, from: Int) {
            Logger.debug("LoginRouter", "login requested from $from")
            LoginActivity.start(context, listener)
        }
    }
}
