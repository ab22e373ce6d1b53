/*
 * Shows a nullable ArrayList of InviteFrdItem through data binding, wrapping each item in an
 * InviteItemHolder. The list is set from outside and the adapter never notifies itself, so callers
 * call notifyDataSetChanged after assigning it; a null list gives zero rows.
 */
package com.cf.jgpdf.modules.invitevip.invitehome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.invite.model.InviteItemHolder
import com.cf.jgpdf.databinding.InviteFriendListItemBinding
import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteFrdItem

class InviteFriendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class ViewHolder(
        val binding: InviteFriendListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)


    internal var list: ArrayList<InviteFrdItem>? = null


    override fun getItemCount(): Int = list?.size ?: 0


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The parent is passed for layout params with attachToRoot false, since RecyclerView
        // attaches the row itself.
        val binding = InviteFriendListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder)
            .binding.also {
                it.item = InviteItemHolder(list!![position])
                // Applies the bindings now instead of on the next frame, so a recycled row does
                // not briefly show its previous item.
                it.executePendingBindings()
            }
    }
}
