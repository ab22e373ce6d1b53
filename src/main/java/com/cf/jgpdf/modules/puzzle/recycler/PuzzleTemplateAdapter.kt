/*
 * Shows puzzle templates as name and image tiles and tracks a single selected position, drawn by
 * toggling a selected and an unselected frame. Taps and selectItem calls both move the selection,
 * rebind the old and new rows, and report the choice through itemClickCallback. ListAdapter diffs
 * submitted lists with DiffCallback.
 */
package com.cf.jgpdf.modules.puzzle.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cf.jgpdf.R

import app.puzzle.model.Template as PuzzleTemplate

class PuzzleTemplateAdapter(
    private var selectedPosition: Int,
    private val itemClickCallback: (Int, PuzzleTemplate?) -> Unit,
) : ListAdapter<PuzzleTemplate, PuzzleTemplateAdapter.VH>(DiffCallback()) {
    class VH(ui: View) : RecyclerView.ViewHolder(ui)

    class DiffCallback : DiffUtil.ItemCallback<PuzzleTemplate>() {
        override fun areItemsTheSame(oldItem: PuzzleTemplate, newItem: PuzzleTemplate): Boolean {
            return oldItem == newItem
        }

        /**
         * Only name, resId and requireVip decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: PuzzleTemplate, newItem: PuzzleTemplate): Boolean {
            return oldItem.name == newItem.name && oldItem.resId == newItem.resId && oldItem.requireVip == newItem.requireVip
        }

    }

    fun selectItem(position: Int, withItem: Boolean) {
        // Positions outside the list are ignored with no callback; with three items, selectItem(3,
        // true) does nothing.
        if (position in 0..<itemCount) {
            val oldPosition = selectedPosition
            selectedPosition = position
            // Both rows rebind so the old highlight clears; selecting the current position just
            // rebinds that row twice.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            if (withItem) {
                itemClickCallback(position, getItem(position))
            } else {
                // With withItem false, the callback gets the position with a null template.
                itemClickCallback(position, null)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val template = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.puzzle_template_name).text = template.name
        holder.itemView.findViewById<ImageView>(R.id.puzzle_template_image)
            .setImageResource(template.resId)
        val selected = holder.itemView.findViewById<View>(R.id.puzzle_template_selected_box)
        val unselected = holder.itemView.findViewById<View>(R.id.puzzle_template_unselected_box)
        // Exactly one frame is visible, and INVISIBLE keeps both frames in the layout.
        selected.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        unselected.visibility = if (selectedPosition != position) View.VISIBLE else View.INVISIBLE
        // The listener captures the position this row was bound at.
        holder.itemView.setOnClickListener { selectItem(position, true) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.puzzle_template, parent, false)
        return VH(view)
    }

}
