/*
 * Builds the print tab, which has a ViewPager2 of template pages with matching tabs and six fixed
 * entry categories added to the view model. initView sets a pager adapter that reads the
 * fragment's categories and templateInfos fields, then starts a cloud request whose success and
 * error consumers are both given showTemplates as their callback, delivered on the main thread.
 * showTemplates replaces both lists and notifies the adapter, so the page count and page contents
 * follow the latest non-empty response. The request's Disposable is kept and disposed in
 * onDestroyView, which stops delivery of a result after the view is gone.
 */
package com.cf.jgpdf.modules.tabprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.cloud.api.CloudAPIBuilder
import app.print.tab.PrintHomeTabBinder
import app.print.model.PrintCategory
import app.print.model.PrintTagBean
import app.print.page.PrintCategoryPageVM
import app.print.template.PrintTemplateConsumer
import app.print.template.PrintTemplateErrorConsumer
import app.stats.PrintEvent
import com.cf.baselib.util.AppUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseBindingFragment
import com.cf.jgpdf.databinding.TabPrintFragmentBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintViewModel
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PrintHomeFragment :
    BaseBindingFragment<TabPrintFragmentBinding, PrintViewModel>(){

    /**
     * Drives the pager: getItemCount returns its size, so no pages exist until showTemplates
     * stores a non-empty list.
     */
    var categories = emptyList<PrintTagBean>()
    /**
     * The full template list; createFragment filters it per category when a page is built.
     */
    private var templateInfos = emptyList<PrintTemplateInfo>()
    /**
     * Set by getTemplates and disposed in onDestroyView.
     */
    private var templateDisposable: Disposable? = null

    /**
     * An empty category list is ignored, so the view visibility and the previously stored lists
     * stay as they were; otherwise both lists are replaced before notifyDataSetChanged so the
     * adapter rebuilds pages from the new data.
     */
    private fun showTemplates(categories: List<PrintTagBean>, templateInfos: List<PrintTemplateInfo>) {
        if (categories.isNotEmpty()) {
            binding.tvPrintTemplateTitle.visibility = View.VISIBLE
            binding.llPrintTemplateContent.visibility = View.VISIBLE
            this.categories = categories
            this.templateInfos = templateInfos
            binding.vpTemplate.adapter?.notifyDataSetChanged()
        }
    }

    override fun initView() {
        binding.vpTemplate.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.vpTemplate.adapter = object : FragmentStateAdapter(this) {

            // Keeps each template whose categoryIds contain this page's category id and writes the
            // category name into its docName; because the info objects are shared, a template in
            // categories 1 and 2 ends up with the name of whichever page was created last.
            override fun createFragment(position: Int): Fragment {
                val tag = this@PrintHomeFragment.categories[position]
                val infos = this@PrintHomeFragment.templateInfos
                val holder: MutableList<PrintTemplateInfo> = mutableListOf()
                for (info in infos) {
                    val has = info.categoryIds.contains(tag.id)
                    if (has) {
                        info.docName = tag.name
                    }
                    if (has)
                        holder.add(info)
                }

                // putParcelableArrayList takes an ArrayList, so the MutableList is copied into
                // one.
                val list = ArrayList(holder)
                val fragment: Fragment = PrintTemplatePage()
                val bundle = Bundle()
                bundle.putParcelableArrayList("extra_list", list)
                fragment.arguments = bundle
                return fragment
            }

            override fun getItemCount(): Int {
                return this@PrintHomeFragment.categories.size
            }

        }
        // attach must come after the adapter is set above, because TabLayoutMediator requires
        // ViewPager2 to have an adapter when it attaches.
        com.google.android.material.tabs.TabLayoutMediator(binding.tabTemplate, binding.vpTemplate, PrintHomeTabBinder(this)).attach()


        /**注册页面打开*/
        PrintEvent.reportPrint(1, 101)

        val vm = viewModel
        GCoreWrapper.Ins.dispatcher.startScan()
        // Adds six entry categories, each with an icon, a localized label and a number from 1 to
        // 6, in the order they are listed here.
        vm.enterItems.add(
                PrintCategoryPageVM(
                        PrintCategory(
                                R.drawable.ic_type_print_file,
                                AppUtil.getContext().getString(R.string.print_all_file),
                                1
                        ), vm
                )
        )
        vm.enterItems.add(
                PrintCategoryPageVM(
                        PrintCategory(
                                R.drawable.ic_type_print_photo,
                                AppUtil.getContext().getString(R.string.print_photo),
                                2
                        ), vm
                )
        )
        vm.enterItems.add(
                PrintCategoryPageVM(
                        PrintCategory(
                                R.drawable.ic_type_print_card,
                                AppUtil.getContext().getString(R.string.print_card),
                                3
                        ), vm
                )
        )
        vm.enterItems.add(
                PrintCategoryPageVM(
                        PrintCategory(
                                R.drawable.ic_type_wx_file,
                                AppUtil.getContext().getString(R.string.print_wx_file),
                                4
                        ), vm
                )
        )
        vm.enterItems.add(
                PrintCategoryPageVM(
                        PrintCategory(
                                R.drawable.ic_type_qq_file,
                                AppUtil.getContext().getString(R.string.print_qq_file),
                                5
                        ), vm
                )
        )
        vm.enterItems.add(
                PrintCategoryPageVM(
                        PrintCategory(
                                R.drawable.ic_type_sdcard,
                                AppUtil.getContext().getString(R.string.print_sdcard),
                                6
                        ), vm
                )
        )

        val lifeScope =viewModel
        val callback = this::showTemplates
        getTemplates(lifeScope, callback)
    }

    override fun getLayoutId(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): Int {
        return R.layout.tab_print_fragment
    }

    override fun getBindingVariableId(): Int {
        return 12
    }

    override fun lazyLoad() {

    }

    /**
     * Runs the request on CloudExecutor's default executor and observes it on the main thread, so
     * the callback can touch views directly.
     */
    private fun getTemplates(
        viewModel: PrintViewModel,
        callback: (List<PrintTagBean>, List<PrintTemplateInfo>) -> Unit
    ) {
        val request = RequestBaseBean()
        // Each call overwrites the stored Disposable, and only the most recent request is disposed
        // in onDestroyView.
        templateDisposable = CloudAPIBuilder.build(request).getPrintTemplateData(request).subscribeOn(
            Schedulers.from(
                    CloudExecutor.executorDef
            )
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        PrintTemplateConsumer(callback),
                        PrintTemplateErrorConsumer(callback)
        )
    }

    /**
     * Disposing before super stops a late response from reaching showTemplates and its binding;
     * setting the field to null makes a repeated call do nothing.
     */
    override fun onDestroyView() {
        templateDisposable?.dispose()
        templateDisposable = null
        super.onDestroyView()
    }
}
