/*
 * RxJava consumer that, given true, shows the invite-success dialog on the given MainActivity with
 * the value 7; given false, it does nothing.
 */
package app.startup

import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.modules.syrelio.SyreLioInvitedSuccessfulDialog
import io.reactivex.functions.Consumer

class InvitedVipListener<T>(private val activity: MainActivity) : Consumer<T> {

    override fun accept(t: T?) {
        val isSuccess = t as Boolean
        if (isSuccess) {
            SyreLioInvitedSuccessfulDialog(activity, 7).show()
        }
    }
}
