/*
 * Opens the VIP page from the scan fragment's context when tapped, then records a tracking event.
 */
package app.tabscan.scan.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.tabmine.VipPage
import com.cf.jgpdf.modules.tabscan.scan.ScanFragmentNew

class VipClickListener(private val fragment: ScanFragmentNew) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireContext throws if the fragment is not attached, and then no event is tracked.
        VipPage.jumpToVipPage(fragment.requireContext(), 21)
        MainEvent.instance.track(
            1,
            67,
            0)
    }
}
