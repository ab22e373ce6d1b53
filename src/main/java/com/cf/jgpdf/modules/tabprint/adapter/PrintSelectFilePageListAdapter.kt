/*
 * Binds file rows for the print file chooser: after the base adapter binds an item, its root view
 * gets a new PrintPreviewClickListener built from the binding and that item, replacing any
 * listener from an earlier bind.
 */
package com.cf.jgpdf.modules.tabprint.adapter

import androidx.databinding.ViewDataBinding
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import app.print.holder.PrintPreviewClickListener
import app.print.page.PrintFilePageVM

class PrintSelectFilePageListAdapter : BindingRecyclerViewAdapter<PrintFilePageVM>() {
    override fun bindItem(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: PrintFilePageVM) {
        val data = item
        super.bindItem(binding, variableId, layoutRes, position, data)
        binding.root.setOnClickListener(PrintPreviewClickListener(binding, data))
    }
}
