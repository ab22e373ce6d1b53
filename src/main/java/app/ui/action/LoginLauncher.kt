/*
 * On click, opens LoginActivity from the held activity and then dismisses the dialog; nothing is
 * reported back.
 */
package app.ui.action

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cf.jgpdf.modules.login.LoginActivity

class LoginLauncher(private val activity: Activity, private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        LoginActivity.start(activity)
        dialog.dismiss()
    }

}
