/*
 * Holds the list state for the print template page: templateItems supplies the rows,
 * templateAdapter attaches a click listener to each bound row, and templateItemBinding names the
 * row layout.
 */
package com.cf.jgpdf.modules.tabprint.viewmodel

import androidx.databinding.ObservableArrayList
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseViewModel
import com.cf.jgpdf.modules.tabprint.adapter.PrintTemplateListAdapter
import app.print.page.PrintTemplatePageVM2
import app.pdf.core.common.ui.binding.itembinding.ItemBinding

class PrintTemplatePageVM: BaseViewModel() {
    @JvmField val templateItems = ObservableArrayList<PrintTemplatePageVM2>()
    @JvmField val templateAdapter = PrintTemplateListAdapter()
    @JvmField val templateItemBinding = ItemBinding.of<PrintTemplatePageVM2>(12, R.layout.print_template_page_item)


}
