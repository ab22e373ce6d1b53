/*
 * Diffs InvitedFriend rows with ==, which falls back to Object identity, so a freshly built
 * instance always counts as a different item.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import app.syrelio.model.InvitedFriend

class InvitedFriendDiffCallback: DiffUtil.ItemCallback<InvitedFriend>() {
    override fun areItemsTheSame(oldItem: InvitedFriend, newItem: InvitedFriend): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: InvitedFriend, newItem: InvitedFriend): Boolean {
        return oldItem == newItem
    }

}
