/*
 * Shows the friends who can receive a VIP gift as a row of avatars. ListAdapter diffs submitted
 * lists with FriendDiffCallback, and binding only sets each row's image. Nothing else in the row
 * is touched here, so any other views keep whatever the layout gives them.
 */
package com.cf.jgpdf.modules.syrelio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.FriendDiffCallback
import app.syrelio.model.Friend
import app.image.ImageLoader
import com.cf.jgpdf.databinding.SyreLioLayoutPresentFriendItemBinding

/**
 * 可互赠好友列表数据适配器
 */
class PresentInviteeListAdapter : ListAdapter<Friend, RecyclerView.ViewHolder>(FriendDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // still passed for layout params.
        val binding = SyreLioLayoutPresentFriendItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to this ViewHolder always holds, since onCreateViewHolder returns no other
        // type.
        val friendItem = getItem(position)
        (holder as ViewHolder).run {
            // A local drawable wins. The URL is loaded only when iconResId is null, so the
            // placeholder friends from SyreLioPresentViewModel never hit the network.
            friendItem.iconResId?.let {
                binding.syreLioImageViewFriend.setImageResource(it)
            } ?: run {
                // No scale type is passed here. RightListAdapter, by contrast, asks ImageLoader
                // for CENTER_CROP.
                ImageLoader.loadImageOptions(friendItem.iconUrl, binding.syreLioImageViewFriend)
            }
        }
    }

    class ViewHolder(val binding: SyreLioLayoutPresentFriendItemBinding) : RecyclerView.ViewHolder(binding.root)
}
