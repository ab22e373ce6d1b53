/*
 * Builds the scan tab's views in code: a horizontal strip of title tabs plus a VIP entry, each
 * with a ScanTabClickListener holding its kind, above a ViewPager fed by ScanPageAdapter.
 * viewBinding is set before markTab first runs, since markTab reads the tabs from it. Each page
 * change recolors the tabs: blue for the one whose PAGE_OF_KIND entry equals the page, gray for
 * the rest.
 */
package com.cf.jgpdf.modules.tabscan

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cf.jgpdf.R
import unnamed.ScanTabClickListener

/**
 * The legacy scan tab: a strip of four category tabs and a VIP entry above a pager of the Hot,
 * Life, Work and Learn pages (ScanPageAdapter).
 */
class ScanFragment : Fragment() {

    /**
     * The views of the scan tab that its listeners reach.
     */
    class ScanViews(
        @JvmField val root: View,
        @JvmField val tabScanViewpager: ViewPager,
        @JvmField val tabs: List<TextView>
    )

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ScanViews
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val strip = LinearLayout(context)
        strip.orientation = LinearLayout.HORIZONTAL
        strip.gravity = Gravity.CENTER_VERTICAL
        // 12 dp in pixels, used for the strip's padding and each tab's side padding; a density of
        // 2.0 gives 24.
        val padding = (12 * resources.displayMetrics.density).toInt()
        strip.setPadding(padding, padding, padding, padding)

        // tab kinds 0-3 in strip order; ScanTabClickListener maps each kind to its page
        val titles = intArrayOf(
            R.string.tab_scan_page_hot,
            R.string.tab_scan_page_learn,
            R.string.tab_scan_page_life,
            R.string.tab_scan_page_work
        )
        // The index in this list equals the tab's kind, which markTab relies on.
        val tabs = ArrayList<TextView>()
        for (kind in titles.indices) {
            val tab = TextView(context)
            tab.setText(titles[kind])
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tab.setPadding(padding, 0, padding, 0)
            tab.setOnClickListener(ScanTabClickListener(kind, this))
            strip.addView(tab)
            tabs.add(tab)
        }
        val vip = TextView(context)
        vip.setText(R.string.tab_scan_page_vip)
        vip.setTextColor(resources.getColor(R.color.common_blue))
        vip.gravity = Gravity.END
        // Kind 4 lies past the titles and is left out of tabs, so markTab never colors it.
        vip.setOnClickListener(ScanTabClickListener(4, this))
        // Zero width with weight 1 lets this entry take the rest of the strip, and its END gravity
        // puts the text at the far right.
        strip.addView(vip, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(strip)

        val pager = ViewPager(context)
        pager.id = View.generateViewId()
        // With 4 pages, a limit of 4 keeps every page created while another is shown.
        pager.offscreenPageLimit = PAGE_COUNT
        pager.adapter = ScanPageAdapter(childFragmentManager, PAGE_COUNT)
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        viewBinding = ScanViews(root, pager, tabs)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                markTab(position)
            }
        })
        markTab(0)
        return root
    }

    /**
     * Highlights the tab whose page is shown.
     */
    private fun markTab(page: Int) {
        for (kind in viewBinding.tabs.indices) {
            val tab = viewBinding.tabs[kind]
            // For example, page 1 selects kind 2, the third tab, and page 3 selects kind 1.
            val selected = PAGE_OF_KIND[kind] == page
            tab.setTextColor(if (selected) resources.getColor(R.color.common_blue) else Color.GRAY)
        }
    }

    companion object {
        private const val PAGE_COUNT = 4

        // pages of the tabs as ScanTabClickListener turns them
        private val PAGE_OF_KIND = intArrayOf(0, 3, 1, 2)

        @JvmStatic
        fun getViewBinding(fragment: ScanFragment): ScanViews = fragment.viewBinding
    }
}
