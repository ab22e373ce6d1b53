package com.cf.jgpdf.common.ui.bindingadapter.recyclerview

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.pdf.core.common.ui.binding.itembinding.ItemBinding
import java.lang.ref.WeakReference

/**
 * A RecyclerView adapter whose rows are data-binding layouts: the [ItemBinding] picks each row's
 * layout and variable, the row's item is set on that variable. An [ObservableList] of items is
 * followed, so adding to or removing from it updates the list on screen.
 * Set up by app.ui.binding.RecyclerViewBindings from the layout; subclasses override
 * [onCreateBinding] or [bindItem] (calling super) to touch a row's views.
 */
open class BindingRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stable ids for the items; without one the adapter has no stable ids.
     */
    fun interface ItemIds<T> {
        fun getItemId(position: Int, item: T): Long
    }

    /**
     * Makes the view holder around a freshly inflated row.
     */
    fun interface ViewHolderFactory {
        fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var itemBinding: ItemBinding<T>? = null
    private var items: List<T> = emptyList()
    private var itemIds: ItemIds<in T>? = null
    private var viewHolderFactory: ViewHolderFactory? = null
    private var inflater: LayoutInflater? = null
    private val listCallback = ListChangedCallback(this)

    fun getItemBinding(): ItemBinding<T>? = itemBinding

    fun setItemBinding(itemBinding: ItemBinding<T>) {
        if (this.itemBinding !== itemBinding) {
            this.itemBinding = itemBinding
            notifyDataSetChanged()
        }
    }

    fun getItems(): List<T> = items

    /**
     * Shows items; null shows nothing. Setting the list already shown changes nothing.
     */
    fun setItems(items: List<T>?) {
        val newItems = items ?: emptyList()
        if (this.items === newItems) {
            return
        }
        (this.items as? ObservableList<T>)?.removeOnListChangedCallback(listCallback)
        this.items = newItems
        (newItems as? ObservableList<T>)?.addOnListChangedCallback(listCallback)
        notifyDataSetChanged()
    }

    fun getAdapterItem(position: Int): T = items[position]

    fun setItemIds(itemIds: ItemIds<in T>?) {
        if (this.itemIds === itemIds) {
            return
        }
        this.itemIds = itemIds
        // RecyclerView only lets this change while the adapter has no observers.
        if (!hasObservers()) {
            setHasStableIds(itemIds != null)
        }
    }

    fun setViewHolderFactory(factory: ViewHolderFactory?) {
        viewHolderFactory = factory
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val ids = itemIds ?: return RecyclerView.NO_ID
        return ids.getItemId(position, items[position])
    }

    /**
     * The view type is the row's layout, so rows of different layouts are never recycled into each
     * other.
     */
    override fun getItemViewType(position: Int): Int {
        val binding = requireItemBinding()
        binding.onItemBind(position, items[position])
        return binding.layoutRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = inflater ?: LayoutInflater.from(parent.context).also { inflater = it }
        val binding = onCreateBinding(inflater, viewType, parent)
        return viewHolderFactory?.createViewHolder(binding) ?: BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as? BindingViewHolder)?.binding
            ?: DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
            ?: throw IllegalStateException("Row at $position has no data binding")
        val item = items[position]
        val itemBinding = requireItemBinding()
        itemBinding.onItemBind(position, item)
        bindItem(binding, itemBinding.variableId, itemBinding.layoutRes, position, item)
    }

    /**
     * Inflates a row of layoutId; the row is not attached to viewGroup.
     */
    open fun onCreateBinding(inflater: LayoutInflater, layoutId: Int, viewGroup: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false)
    }

    /**
     * Sets item on the row's variable and binds at once, so the row is measured with its data.
     */
    open fun bindItem(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: T) {
        if (!binding.setVariable(variableId, item)) {
            val layoutName = binding.root.resources.getResourceEntryName(layoutRes)
            throw IllegalStateException("Layout $layoutName has no variable $variableId for $item")
        }
        binding.executePendingBindings()
    }

    private fun requireItemBinding(): ItemBinding<T> =
        itemBinding ?: throw IllegalStateException("No ItemBinding set on ${javaClass.name}")

    /**
     * Passes the list's changes on as adapter notifications; a change made off the main thread
     * refreshes the whole list from the main thread.
     */
    private class ListChangedCallback<T>(adapter: BindingRecyclerViewAdapter<T>) :
        ObservableList.OnListChangedCallback<ObservableList<T>>() {

        private val adapterRef = WeakReference(adapter)
        private val mainHandler = Handler(Looper.getMainLooper())

        private fun adapterOrUnregister(sender: ObservableList<T>): BindingRecyclerViewAdapter<T>? {
            val adapter = adapterRef.get()
            if (adapter == null) sender.removeOnListChangedCallback(this)
            return adapter
        }

        private fun onMainThread(): Boolean {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return true
            }
            mainHandler.post { adapterRef.get()?.notifyDataSetChanged() }
            return false
        }

        override fun onChanged(sender: ObservableList<T>) {
            val adapter = adapterOrUnregister(sender) ?: return
            if (onMainThread()) adapter.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            val adapter = adapterOrUnregister(sender) ?: return
            if (onMainThread()) adapter.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            val adapter = adapterOrUnregister(sender) ?: return
            if (onMainThread()) adapter.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            val adapter = adapterOrUnregister(sender) ?: return
            if (onMainThread()) {
                for (i in 0 until itemCount) {
                    adapter.notifyItemMoved(fromPosition + i, toPosition + i)
                }
            }
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            val adapter = adapterOrUnregister(sender) ?: return
            if (onMainThread()) adapter.notifyItemRangeRemoved(positionStart, itemCount)
        }
    }
}
