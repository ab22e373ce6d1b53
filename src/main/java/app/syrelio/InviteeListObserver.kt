package app.syrelio

import androidx.lifecycle.Observer
import app.syrelio.model.InvitedFriend
import com.cf.jgpdf.modules.syrelio.SyreLioActivity

/**
 * Shows the invited friends; a null list clears the records.
 */
class InviteeListObserver(private val activity: SyreLioActivity) : Observer<List<InvitedFriend>?> {
    override fun onChanged(value: List<InvitedFriend>?) {
        activity.adapter.submitList(value ?: emptyList())
    }
}
