/*
 * Shows the path bar from a list of PathItemState entries held as Any. Each entry is bound to a
 * row whose name is gray, except for the current folder. Each row's click listener is built from
 * its holder, and the holder carries this adapter. onItemClick checks a position before passing it
 * on to listener.
 */
package com.cf.jgpdf.modules.tabfile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.explorer.adapter.PathClickListener
import app.explorer.adapter.PathItemDiffCallback
import app.explorer.adapter.PathItemState
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.TabFileExplorerLayoutPathItemBinding

/**
 * The folder chooser's path bar: one entry per opened folder, the current one in black; a tap
 * is handed to [listener] with the entry's position.
 */
class ExplorerPathAdapter(private val listener: ItemClickListener) :
    ListAdapter<Any, ExplorerPathAdapter.ViewHolder>(PathItemDiffCallback()) {

    interface ItemClickListener {
        operator fun invoke(index: Int)
    }

    class ViewHolder(val binding: TabFileExplorerLayoutPathItemBinding, val adapter: ExplorerPathAdapter) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Drops NO_POSITION and any position at or past itemCount, which a holder can report when the
     * list shrank before the tap was handled.
     */
    fun onItemClick(position: Int) {
        if (position != RecyclerView.NO_POSITION && position < itemCount) {
            listener(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TabFileExplorerLayoutPathItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding, this)
        binding.root.setOnClickListener(PathClickListener(holder))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items are typed Any, so an entry that is not a PathItemState throws ClassCastException
        // here.
        val state = getItem(position) as PathItemState
        val name = holder.binding.tabfileExplorerPathName
        name.text = state.item.source.displayName
        val color = if (state.isCurrentDir) R.color.tab_file_color_black else R.color.tab_file_color_gray
        name.setTextColor(ContextCompat.getColor(name.context, color))
    }
}
