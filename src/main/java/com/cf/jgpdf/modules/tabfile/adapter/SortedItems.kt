package com.cf.jgpdf.modules.tabfile.adapter

import androidx.recyclerview.widget.SortedList
import app.explorer.adapter.ExplorerItem

/**
 * A SortedList read and written as a MutableList: entries are kept in the list's order, so an
 * entry added at any index lands where its sort puts it.
 */
class SortedItems(private val list: SortedList<ExplorerItem>) : AbstractMutableList<ExplorerItem>() {

    override val size: Int
        get() = list.size()

    override fun get(index: Int): ExplorerItem = list.get(index)

    override fun add(index: Int, element: ExplorerItem) {
        list.add(element)
    }

    override fun addAll(elements: Collection<ExplorerItem>): Boolean {
        if (elements.isEmpty()) {
            return false
        }
        list.addAll(elements)
        return true
    }

    override fun removeAt(index: Int): ExplorerItem = list.removeItemAt(index)

    override fun set(index: Int, element: ExplorerItem): ExplorerItem {
        val old = list.get(index)
        list.updateItemAt(index, element)
        return old
    }

    override fun clear() {
        list.clear()
    }
}
