/*
 * Shows one row per FilterBeanEx in items, with selectedIndex deciding which row is drawn as
 * marked. A tap moves selectedIndex to the tapped row, rebinds the old and new rows so the mark
 * moves, and only then passes the tapped item to onItemClickListener.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.ImgEditFilterItemBinding
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.FilterBeanEx

/**
 * The editor's filter strip: a preview of the page under each filter with its name; the selected
 * one is marked, and a tap selects it and tells the listener.
 */
class FilterListAdapter : RecyclerView.Adapter<FilterListAdapter.FilterHolder>() {

    interface ItemClickListener {
        fun onItemClick(filter: FilterBeanEx)
    }

    var items: List<FilterBeanEx> = emptyList()
    /**
     * The marked row; a value that matches no position leaves every row unmarked.
     */
    var selectedIndex = 0
    var onItemClickListener: ItemClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        val binding = ImgEditFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.imgFilterItemImg.setImageBitmap(item.bitmap)
        binding.imgFilterItemName.text = item.name
        val selected = position == selectedIndex
        binding.imgFilterItemImg.setBackgroundResource(if (selected) R.color.common_blue else 0)
        // Two density-independent pixels, e.g. 6 px at density 3, let the blue background show as
        // a frame around the preview.
        val padding = if (selected) (2 * binding.root.resources.displayMetrics.density).toInt() else 0
        binding.imgFilterItemImg.setPadding(padding, padding, padding, padding)
        binding.imgFilterItemName.isSelected = selected
        binding.root.setOnClickListener {
            val old = selectedIndex
            // Read at tap time rather than captured at bind, since the row may have moved since;
            // NO_POSITION while a layout is pending.
            val now = holder.bindingAdapterPosition
            if (now == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedIndex = now
            // Both rows rebind so the mark leaves the old row; tapping the marked row notifies it
            // twice.
            notifyItemChanged(old)
            notifyItemChanged(now)
            onItemClickListener?.onItemClick(items[now])
        }
    }

    class FilterHolder(val binding: ImgEditFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
