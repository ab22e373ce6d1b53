/*
 * Handles a share outcome delivered as a Boolean. It dismisses the loading dialog, then either
 * reports a stats event carrying the invited friend count and shows a success toast, or shows a
 * failure toast.
 */
package app.invite.home

import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.invitevip.invitehome.InviteFragment
import app.stats.VipFreeEvent
import app.util.ToastUtil

class ShareResultObserver(private val fragment: InviteFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        fragment.loading.dismiss()
        // A null value throws here, after the dialog has already been dismissed.
        val obj = t as Boolean
        if (obj) {
            VipFreeEvent.reportVipFree(1, 6, 1, fragment.viewMode.inviteFrdCount)
            ToastUtil.show(R.string.share_success)
        } else {
            ToastUtil.show(R.string.share_failure)
        }
    }
}
