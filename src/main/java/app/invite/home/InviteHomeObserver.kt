/*
 * Reacts to invite home data: it dismisses the fragment's loading dialog, then either shows a
 * load-error toast for null or points the adapter at the view model's friend items and refreshes
 * it.
 */
package app.invite.home

import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.invitevip.invitehome.InviteFragment
import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteVipHomeResponseBean
import app.util.ToastUtil

class InviteHomeObserver(private val fragment: InviteFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // A non-null value of another type throws ClassCastException here, before the loading
        // dialog is dismissed.
        val obj = t as InviteVipHomeResponseBean?
        fragment.loading.dismiss()
        if (obj == null) {
            ToastUtil.show(R.string.img_load_data_error)
        } else {
            // The list is read from viewMode.friendItems, not from obj.
            fragment.adapter.list = fragment.viewMode.friendItems
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
