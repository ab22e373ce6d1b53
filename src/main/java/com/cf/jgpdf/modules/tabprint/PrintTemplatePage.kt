/*
 * Shows a list of print templates passed in through arguments as a parcelable list under
 * "extra_list". The list is empty if that key is missing. initData wraps each PrintTemplateInfo,
 * in its given order, in an item view model (imported under the alias PrintTemplateItemVM) that
 * holds this page's view model, and appends it to templateItems.
 */
package com.cf.jgpdf.modules.tabprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.print.page.PrintTemplatePageVM2 as PrintTemplateItemVM
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseBindingFragment
import com.cf.jgpdf.databinding.PrintTemplatePageBinding
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintTemplatePageVM

class PrintTemplatePage : BaseBindingFragment<PrintTemplatePageBinding, PrintTemplatePageVM>() {

    companion object {

    }

    /**
     * Read from the arguments once, on first use, and kept after that.
     */
    val mList: ArrayList<PrintTemplateInfo> by lazy {
        arguments?.getParcelableArrayList<PrintTemplateInfo>("extra_list") ?: arrayListOf()
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.print_template_page
    }

    override fun getMenuResId(): Int {
        return 12
    }

    override fun initData() {
        // Nested scrolling is turned off, so the list does not take part in scrolling with an
        // enclosing nested-scroll parent.
        binding.recyclerView.isNestedScrollingEnabled = false
        mList.forEach {
            viewModel.templateItems.add(PrintTemplateItemVM(it, viewModel))
        }
    }

    override fun initListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
