/*
 * Lists the files of one tab, using the doc suffix and category type from its arguments, either of
 * which falls back to an empty string. initData puts both values on the view model, then wraps
 * each result of filterFiles in a PrintFilePageVM that shares this page's view model. On resume
 * the page records itself in the host activity's pageRef. A weak reference is used, so that field
 * does not keep a destroyed page alive.
 */
package com.cf.jgpdf.modules.tabprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.print.page.PrintFilePageVM
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseBindingFragment
import com.cf.jgpdf.databinding.PrintSelectFilePageBinding
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintSelectFilePageVM
import java.lang.ref.WeakReference

class PrintSelectFilePage : BaseBindingFragment<PrintSelectFilePageBinding, PrintSelectFilePageVM>() {

    companion object {

    }

    val docSuffix: String by lazy {
        arguments?.getString("extra_doc_suffix") ?: ""
    }

    val categoryType: String by lazy {
        arguments?.getString("extra_category_type") ?: ""
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.print_select_file_page
    }

    override fun getMenuResId(): Int {
        return 12
    }

    override fun initData() {
        // Both filter inputs must be set before filterFiles runs. The category type goes into
        // keyword and the tab name into fileType.
        viewModel.keyword = categoryType
        viewModel.fileType = docSuffix
        viewModel.filterFiles().forEach {
            viewModel.fileItems.add(PrintFilePageVM(it, viewModel))
        }
    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        // The safe cast yields null under any other host, and then nothing is recorded.
        val activity = activity as? PrintSelectFileActivity
        activity?.pageRef = WeakReference<PrintSelectFilePage>(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
