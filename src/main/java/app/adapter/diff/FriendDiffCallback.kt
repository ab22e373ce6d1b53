/*
 * Diffs Friend rows by data-class equality on all four fields, so any changed field yields a new
 * item.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import app.syrelio.model.Friend

class FriendDiffCallback: DiffUtil.ItemCallback<Friend>() {
    override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean {
        return oldItem == newItem
    }

}
