package app.core.main.common.ui.binding.items

import app.pdf.core.common.ui.binding.itembinding.ItemBinding

/**
 * Chooses, item by item, the layout and the binding variable of a list row: an implementation
 * sets [ItemBinding.layoutRes] and [ItemBinding.variableId] for the item at position.
 */
interface ItemBindingConfig<T> {
    fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: T)
}
