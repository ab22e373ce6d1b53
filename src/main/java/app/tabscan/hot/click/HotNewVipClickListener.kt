/*
 * Calls VipPage.checkVipAccess with the fragment's context and 21; requireContext throws if the
 * fragment is detached, and no MainEvent is tracked here.
 */
package app.tabscan.hot.click

import android.view.View
import com.cf.jgpdf.modules.tabmine.VipPage
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewVipClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        VipPage.checkVipAccess(fragment.requireContext(), 21)
    }
}
