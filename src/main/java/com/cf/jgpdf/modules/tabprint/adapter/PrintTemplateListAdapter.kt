/*
 * Binds print template rows: the base adapter binds each item, then its root view gets a fresh
 * PrintFileClickListener that carries that item and its binding.
 */
package com.cf.jgpdf.modules.tabprint.adapter

import androidx.databinding.ViewDataBinding
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import app.print.holder.PrintFileClickListener
import app.print.page.PrintTemplatePageVM2

class PrintTemplateListAdapter: BindingRecyclerViewAdapter<PrintTemplatePageVM2>() {
    override fun bindItem(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: PrintTemplatePageVM2) {
        super.bindItem(binding, variableId, layoutRes, position, item)
        binding.root.setOnClickListener(PrintFileClickListener(item, binding))
    }
}
