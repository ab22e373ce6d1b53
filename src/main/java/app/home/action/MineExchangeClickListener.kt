/*
 * Handles a click by opening ExchangeVipActivity from the fragment's host activity and then
 * reporting a MainEvent with fixed codes.
 */
package app.home.action

import android.content.Intent
import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.invitevip.exchange.ExchangeVipActivity
import com.cf.jgpdf.modules.tabmine.MineFragment

internal class MineExchangeClickListener(
    private val fragment: MineFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws when the fragment is detached, so this must only fire while the
        // fragment is attached.
        val activity = fragment.requireActivity()
        val intent = Intent(activity, ExchangeVipActivity::class.java)
        activity.startActivity(intent)
        MainEvent.report(
            3,
            10,
            0
        )
    }
}
