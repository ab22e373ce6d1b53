package app.base.common.ui.helper

import androidx.lifecycle.Observer
import app.syrelio.model.Friend
import com.cf.jgpdf.modules.syrelio.SyreLioPresentActivity

/**
 * Shows the friends who took a gifted VIP card (and the empty slots) on the gift page.
 */
class LiveDataObserver(private val activity: SyreLioPresentActivity) : Observer<List<Friend>?> {
    override fun onChanged(value: List<Friend>?) {
        activity.friendAdapter.submitList(value ?: emptyList())
    }
}
