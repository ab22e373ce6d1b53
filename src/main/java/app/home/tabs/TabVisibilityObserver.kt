/*
 * Applies tab states to the home tab layout by index, setting each tab view VISIBLE or GONE;
 * entries beyond the tab count are skipped.
 */
package app.home.tabs

import android.view.View
import androidx.lifecycle.Observer

class TabVisibilityObserver(private val homeTabs: HomeTabController) : Observer<List<TabItemState>> {

    override fun onChanged(list: List<TabItemState>) {
        var i = 0
        for (itemState in list) {
            val tab = homeTabs.mainBinding.homeTabLayout.getTabAt(i)
            val iconView = tab?.view
            val v = if (itemState.visible) View.VISIBLE else View.GONE
            iconView?.visibility = v
            i++
        }
    }
}
