package app.ui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.core.ui.binding.adapter.model.EmptyFileList
import app.core.base.ui.mvvm.binding.item.SpacingItemDecoration
import app.pdf.core.common.ui.binding.itembinding.ItemBinding
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter

/**
 * Binding adapters of the list layouts: the rows (item binding, items, adapter), the one-column
 * layout and the grid layout. The generated bindings call each under several names, which all
 * lead to these three.
 */
object RecyclerViewBindings {

    /**
     * Shows items in recyclerView through adapter, or through the adapter it already has, or a new
     * one. Without an item binding (no view model bound yet) the list gets no adapter.
     */
    @JvmStatic
    @BindingAdapter(value = ["itemBinding", "items", "adapter", "itemIds", "viewHolder"], requireAll = false)
    fun <T> bindItems(
        recyclerView: RecyclerView,
        itemBinding: ItemBinding<T>?,
        items: List<T>?,
        adapter: BindingRecyclerViewAdapter<T>?,
        itemIds: BindingRecyclerViewAdapter.ItemIds<in T>?,
        viewHolderFactory: BindingRecyclerViewAdapter.ViewHolderFactory?
    ) {
        if (itemBinding == null) {
            recyclerView.adapter = null
            return
        }
        @Suppress("UNCHECKED_CAST")
        val oldAdapter = recyclerView.adapter as? BindingRecyclerViewAdapter<T>
        val target = adapter ?: oldAdapter ?: BindingRecyclerViewAdapter()
        target.setItemBinding(itemBinding)
        target.setItems(items)
        target.setItemIds(itemIds)
        target.setViewHolderFactory(viewHolderFactory)
        if (oldAdapter !== target) {
            recyclerView.adapter = target
        }
    }

    @JvmStatic
    fun <T> bind(
        recyclerView: RecyclerView, itemBinding: ItemBinding<T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?,
        itemIds: BindingRecyclerViewAdapter.ItemIds<in T>?, viewHolderFactory: BindingRecyclerViewAdapter.ViewHolderFactory?
    ) = bindItems(recyclerView, itemBinding, items, adapter, itemIds, viewHolderFactory)

    @JvmStatic
    fun <T> bindList(
        recyclerView: RecyclerView, itemBinding: ItemBinding<T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?,
        itemIds: BindingRecyclerViewAdapter.ItemIds<in T>?, viewHolderFactory: BindingRecyclerViewAdapter.ViewHolderFactory?
    ) = bindItems(recyclerView, itemBinding, items, adapter, itemIds, viewHolderFactory)

    @JvmStatic
    fun <T> bindRecyclerView(
        recyclerView: RecyclerView, itemBinding: ItemBinding<T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?,
        itemIds: BindingRecyclerViewAdapter.ItemIds<in T>?, viewHolderFactory: BindingRecyclerViewAdapter.ViewHolderFactory?
    ) = bindItems(recyclerView, itemBinding, items, adapter, itemIds, viewHolderFactory)

    @JvmStatic
    fun <T> setItems(
        recyclerView: RecyclerView, itemBinding: ItemBinding<T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?,
        itemIds: BindingRecyclerViewAdapter.ItemIds<in T>?, viewHolderFactory: BindingRecyclerViewAdapter.ViewHolderFactory?
    ) = bindItems(recyclerView, itemBinding, items, adapter, itemIds, viewHolderFactory)

    /**
     * Lays recyclerView out as one column.
     */
    @JvmStatic
    @BindingAdapter("layoutManager")
    fun setup(recyclerView: RecyclerView, list: EmptyFileList) {
        recyclerView.layoutManager = list.create(recyclerView)
    }

    @JvmStatic
    fun setEmptyView(recyclerView: RecyclerView, list: EmptyFileList) = setup(recyclerView, list)

    @JvmStatic
    fun setEmptyList(recyclerView: RecyclerView, list: EmptyFileList) = setup(recyclerView, list)

    @JvmStatic
    fun bindEmptyFileList(recyclerView: RecyclerView, list: EmptyFileList) = setup(recyclerView, list)

    /**
     * Lays recyclerView out as the decoration's grid, keeping its gaps. A grid decoration bound
     * before is replaced, so binding again does not add up the gaps.
     */
    @JvmStatic
    @BindingAdapter("gridSpacing")
    fun addSpacing(recyclerView: RecyclerView, decoration: SpacingItemDecoration) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is GridLayoutManager || layoutManager.spanCount != decoration.spanCount) {
            recyclerView.layoutManager = decoration.createLayoutManager(recyclerView)
        }
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            if (recyclerView.getItemDecorationAt(i) is SpacingItemDecoration) {
                recyclerView.removeItemDecorationAt(i)
            }
        }
        recyclerView.addItemDecoration(decoration)
    }

    @JvmStatic
    fun addDecoration(recyclerView: RecyclerView, decoration: SpacingItemDecoration) =
        addSpacing(recyclerView, decoration)
}
