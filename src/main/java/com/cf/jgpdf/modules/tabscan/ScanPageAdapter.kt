/*
 * Supplies the fragments for a view pager of scan categories, creating a new fragment for each
 * requested position and reporting the page count the caller passed in.
 */
package com.cf.jgpdf.modules.tabscan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cf.jgpdf.modules.tabscan.hot.HotFragment
import com.cf.jgpdf.modules.tabscan.learn.LearnFragment
import com.cf.jgpdf.modules.tabscan.life.LifeFragment
import com.cf.jgpdf.modules.tabscan.work.WorkFragment

/**
 * With this behavior only the page on screen reaches RESUMED; the others stop at STARTED.
 */
class ScanPageAdapter(fm: FragmentManager, private val pageCount: Int) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return pageCount
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 gives HotFragment, 2 WorkFragment and 3 LearnFragment; every other position,
        // including 1 and any above 3, gives LifeFragment.
        if (position == 0) {
            return HotFragment()
        }
        return if (position == 2) {
            WorkFragment()
        } else if (position == 3) {
            LearnFragment()
        } else LifeFragment()

    }
}
