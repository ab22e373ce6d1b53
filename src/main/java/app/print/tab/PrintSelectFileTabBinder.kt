/*
 * Labels each tab with the activity's tab name at the same position; one shared instance serves
 * every tab layout.
 */
package app.print.tab

import com.cf.jgpdf.modules.tabprint.PrintSelectFileActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object PrintSelectFileTabBinder : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(PrintSelectFileActivity.tabNames[position])
    }
}
