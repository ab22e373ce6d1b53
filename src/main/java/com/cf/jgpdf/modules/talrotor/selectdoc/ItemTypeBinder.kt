/*
 * Picks the row layout for the select-file list: category view models get the category layout, and
 * every other item gets the file layout.
 */
package com.cf.jgpdf.modules.talrotor.selectdoc

import androidx.lifecycle.ViewModel
import com.cf.jgpdf.R
import app.pdf.core.common.ui.binding.itembinding.ItemBinding
import app.core.main.common.ui.binding.items.ItemBindingConfig

class ItemTypeBinder: ItemBindingConfig<ViewModel> {
    // 12 为布局中 viewModel 变量的绑定 id
    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: ViewModel) {
        if (item is SelectFileCategoryVM) {
            itemBinding.variableId = 12
            itemBinding.layoutRes = R.layout.doc_convert_select_category_item
        } else {
            itemBinding.variableId = 12
            itemBinding.layoutRes = R.layout.doc_convert_select_file_item
        }
    }
}
