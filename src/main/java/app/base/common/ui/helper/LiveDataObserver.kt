package app.base.common.ui.helper

import androidx.lifecycle.Observer
import app.syrelio.model.Friend
import com.cf.jgpdf.modules.syrelio.SyreLioPresentActivity

/**
 * Shows each new friend list of the VIP present screen in its invitee row.
 */
class LiveDataObserver(private val activity: SyreLioPresentActivity) : Observer<List<Friend>> {

    override fun onChanged(friends: List<Friend>?) {
        activity.friendAdapter.submitList(friends)
    }
}
