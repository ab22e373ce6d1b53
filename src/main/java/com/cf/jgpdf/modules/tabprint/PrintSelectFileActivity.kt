/*
 * Hosts a titled screen with a search box above five swipeable file-list tabs, opened through
 * launch with a title and a category type. launch stores both as intent extras, and the lazy
 * fields read them back the first time initView uses them. The pager adapter builds one
 * PrintSelectFilePage per tab name and passes it that name as its doc suffix plus the shared
 * category type. Changing page empties the search box, and every text edit goes to a
 * PrintSelectFileSearchWatcher built with this activity. Each page writes itself into pageRef when
 * it resumes.
 */
package com.cf.jgpdf.modules.tabprint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.print.tab.PrintSelectFileCloseListener
import app.print.tab.PrintSelectFileSearchWatcher
import app.print.tab.PrintSelectFileTabBinder
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity
import com.cf.jgpdf.databinding.PrintSelectFileActivityBinding
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintSelectFileVM
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference

class PrintSelectFileActivity : BaseBindingActivity<PrintSelectFileActivityBinding, PrintSelectFileVM>() {

    companion object {
        /**
         * Array order sets page order, and each trimmed entry becomes that page's doc suffix, so
         * position 1 gets "Word".
         */
        val tabNames = arrayOf("全部", "Word", "Excel", "PDF", "PPT")

        /**
         * The extra keys must match the ones the lazy fields below read, or the title and category
         * come back null.
         */
        fun launch(activity: Context, title: String, categoryType: String) {
            val intent = Intent(activity, PrintSelectFileActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_category_type", categoryType)
            activity.startActivity(intent)
        }
    }

    // Page that was resumed last, set by the page itself
    var pageRef: WeakReference<PrintSelectFilePage>? = null

    private val mTitle by lazy {
        intent.getStringExtra("extra_title")
    }

    private val mCategoryType by lazy {
        intent.getStringExtra("extra_category_type")
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.print_select_file_activity
    }

    override fun getMenuResId(): Int {
        return 12
    }

    override fun initView() {
        binding.titleBar.setTitle(mTitle)
        binding.titleBar.setBackIcon(PrintSelectFileCloseListener(this), R.drawable.common_icon_back)

        binding.viewPage.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // The adapter creates pages on demand from their position and may create one again, so a
        // page must get everything it needs from its arguments.
        binding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val docSuffix = tabNames[position].trim()
                return PrintSelectFilePage().apply {
                    arguments = Bundle().apply {
                        putString("extra_doc_suffix", docSuffix)
                        putString("extra_category_type", mCategoryType)
                    }
                }
            }

            override fun getItemCount(): Int {
                return tabNames.size
            }
        }

        // Attach only after the adapter is set, because the mediator reads the adapter when
        // attached and fails without one.
        TabLayoutMediator(binding.tabLayout, binding.viewPage, PrintSelectFileTabBinder).attach()

        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Setting empty text also fires the search watcher added below, so each newly
                // shown page starts with no search term.
                binding.searchEditText.setText("")
            }
        })

        binding.searchEditText.clearFocus()
        binding.searchEditText.addTextChangedListener(PrintSelectFileSearchWatcher(this))
    }

}
