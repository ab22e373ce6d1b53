/*
 * Shows the invited-friends list in a RecyclerView. ListAdapter diffs each submitted list with
 * InvitedFriendDiffCallback, and each row's data binding gets the friend wrapped in an
 * InvitedFriendHolder.
 */
package com.cf.jgpdf.modules.syrelio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.event.InvitedFriendHolder
import app.adapter.diff.InvitedFriendDiffCallback
import app.syrelio.model.InvitedFriend
import com.cf.jgpdf.databinding.SyreLioRecordLayoutFriendListItemBinding

/**
 * 已邀请好友数据适配器
 */
class InviteeListAdapter : ListAdapter<InvitedFriend, RecyclerView.ViewHolder>(InvitedFriendDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent supplies the row's layout params, and attachToRoot is false because
        // RecyclerView adds the row itself.
        val binding = SyreLioRecordLayoutFriendListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val invitedFriend = getItem(position)
        (holder as ViewHolder).binding.run {
            // The binding variable gets a fresh wrapper on every bind. executePendingBindings
            // applies it at once, so a recycled row does not briefly show the previous friend.
            friendItem = InvitedFriendHolder(invitedFriend)
            executePendingBindings()
        }
    }

    class ViewHolder(val binding: SyreLioRecordLayoutFriendListItemBinding) : RecyclerView.ViewHolder(binding.root)

}
