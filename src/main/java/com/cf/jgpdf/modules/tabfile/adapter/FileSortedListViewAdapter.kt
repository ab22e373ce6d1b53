package com.cf.jgpdf.modules.tabfile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import app.core.main.module.tabfile.factory.FileItemFactory
import app.explorer.adapter.ExplorerItem
import app.explorer.adapter.FileSortedCallback
import app.explorer.adapter.FileSortedClickListener
import com.cf.jgpdf.databinding.TabFileRecycleItemFileItemBinding

/**
 * The file tab's list: folders first, then documents, then files, each newest first. A pinned
 * entry is a checked one; the check boxes show while entries are selected (select mode).
 */
class FileSortedListViewAdapter(private val clickCallback: ItemClickCallback?) :
    RecyclerView.Adapter<FileSortedListViewAdapter.ViewHolder>() {

    interface ItemClickCallback {
        fun onItemClick(position: Int)
    }

    class ViewHolder(val binding: TabFileRecycleItemFileItemBinding) : RecyclerView.ViewHolder(binding.root)

    val sortedList: SortedList<ExplorerItem> = SortedList(ExplorerItem::class.java, FileSortedCallback(this))

    /**
     * The entries in list order.
     */
    val items: MutableList<ExplorerItem> = SortedItems(sortedList)

    private val factory = FileItemFactory()

    /**
     * The checked entries, in list order.
     */
    val checkedItems: List<ExplorerItem>
        get() = items.filter { it.pinned }

    fun checkedItems(): List<ExplorerItem> = checkedItems

    fun getItem(position: Int): ExplorerItem? = items.getOrNull(position)

    override fun getItemCount(): Int = sortedList.size()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TabFileRecycleItemFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        clickCallback?.let { binding.root.setOnClickListener(FileSortedClickListener(holder, it)) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setItem(factory.create(items[position]))
        holder.binding.executePendingBindings()
    }
}
