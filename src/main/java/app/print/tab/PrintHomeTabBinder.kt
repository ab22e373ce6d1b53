/*
 * Labels each tab with the name of the fragment's category at the same position, so categories
 * must cover every tab index.
 */
package app.print.tab

import com.cf.jgpdf.modules.tabprint.PrintHomeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PrintHomeTabBinder(private val fragment: PrintHomeFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(fragment.categories[position].name)
    }
}
