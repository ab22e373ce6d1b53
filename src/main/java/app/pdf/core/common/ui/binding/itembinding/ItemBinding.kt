package app.pdf.core.common.ui.binding.itembinding

import androidx.annotation.LayoutRes
import app.core.main.common.ui.binding.items.ItemBindingConfig

/**
 * Which layout a list row inflates and which of its binding variables receives the row's item.
 * Made with [of]: either one layout for every row, or an [ItemBindingConfig] asked again for each
 * row, which then sets [variableId] and [layoutRes].
 */
class ItemBinding<T> private constructor(private val config: ItemBindingConfig<T>?) {

    var variableId: Int = 0

    @LayoutRes
    var layoutRes: Int = 0

    /**
     * Settles [variableId] and [layoutRes] for the item at position; a binding made with a fixed
     * layout keeps them as they are.
     */
    fun onItemBind(position: Int, item: T) {
        config?.onItemBind(this, position, item)
        check(layoutRes != 0) { "No layout for the item at position $position: $item" }
    }

    companion object {
        @JvmStatic
        fun <T> of(variableId: Int, @LayoutRes layoutRes: Int): ItemBinding<T> {
            val itemBinding = ItemBinding<T>(null)
            itemBinding.variableId = variableId
            itemBinding.layoutRes = layoutRes
            return itemBinding
        }

        @JvmStatic
        fun <T> of(config: ItemBindingConfig<T>): ItemBinding<T> = ItemBinding(config)
    }
}
