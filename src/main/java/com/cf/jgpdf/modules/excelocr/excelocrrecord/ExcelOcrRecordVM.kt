/*
 * Holds the state of the record list: the row view models, an empty flag, the adapter and an item
 * binding that gives every row the same layout. The activity fills items and then sets isEmpty.
 */
package com.cf.jgpdf.modules.excelocr.excelocrrecord

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.pdf.core.common.ui.binding.itembinding.ItemBinding
import app.core.main.common.ui.binding.items.ItemBindingConfig
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter

class ExcelOcrRecordVM : ViewModel() {
    /**
     * This starts false, so the empty state stays hidden until loading has finished.
     */
    var isEmpty = ObservableBoolean(false)

    var items = ObservableArrayList<ViewModel>()

    var itemBinding: ItemBinding<ViewModel> = ItemBinding.of<ViewModel>(ItemBinder())

    var adapter: BindingRecyclerViewAdapter<ViewModel> = object : BindingRecyclerViewAdapter<ViewModel>() {}

    /**
     * Position and item are ignored, so every entry, whatever its ViewModel type, gets the
     * excel_ocr_record_file_item layout.
     */
    private class ItemBinder : ItemBindingConfig<ViewModel> {
        override fun onItemBind(
            itemBinding: ItemBinding<*>,
            position: Int,
            item: ViewModel
        ) {
            // data binding variable id of the item layout
            itemBinding.variableId = 12
            itemBinding.layoutRes = R.layout.excel_ocr_record_file_item
        }
    }
}
