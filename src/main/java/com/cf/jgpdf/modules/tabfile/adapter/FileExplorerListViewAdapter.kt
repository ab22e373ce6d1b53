/*
 * Entries written through sortedList or items go into one SortedList, whose order comes from
 * FileListSortCallback, which is given this adapter. Rows are bound by position from that same
 * list, and FileItemFactory turns each entry into the row's item. A tap reaches listener through
 * FileListClickListener and clickCallback.
 */
package com.cf.jgpdf.modules.tabfile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import app.core.main.module.tabfile.factory.FileItemFactory
import app.explorer.adapter.ExplorerItem
import app.explorer.adapter.FileListClickListener
import app.explorer.adapter.FileListSortCallback
import com.cf.jgpdf.databinding.TabFileRecycleItemFileItemBinding

/**
 * The folder chooser's list of the folders in the current one, newest first; a tap is handed to
 * [listener] with the entry's position.
 */
class FileExplorerListViewAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<FileExplorerListViewAdapter.ViewHolder>() {

    interface ItemClickListener {
        operator fun invoke(index: Int)
    }

    interface ItemClickCallback {
        fun onItemClick(position: Int)
    }

    class ViewHolder(val binding: TabFileRecycleItemFileItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the entries; sortedList and items both write into it, so adding at an index does not
     * fix where an entry lands.
     */
    private val list: SortedList<ExplorerItem> = SortedList(ExplorerItem::class.java, FileListSortCallback(this))

    /**
     * The entries in list order.
     */
    val sortedList: MutableList<ExplorerItem> = SortedItems(list)

    val items: MutableList<ExplorerItem>
        get() = sortedList

    private val factory = FileItemFactory()

    /**
     * Filters out NO_POSITION only, then passes the position to listener as is.
     */
    private val clickCallback = object : ItemClickCallback {
        override fun onItemClick(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                listener(position)
            }
        }
    }

    override fun getItemCount(): Int = list.size()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TabFileRecycleItemFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        binding.root.setOnClickListener(FileListClickListener(holder, clickCallback))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setItem(factory.create(sortedList[position]))
        // Applies the new item at once, so the row shows it before it is drawn rather than a frame
        // later.
        holder.binding.executePendingBindings()
    }
}
