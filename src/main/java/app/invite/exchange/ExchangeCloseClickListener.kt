/*
 * Handles the close button of the exchange screen: it reports a stats event with codes 5 and 4,
 * then finishes the activity.
 */
package app.invite.exchange

import android.view.View
import com.cf.jgpdf.modules.invitevip.exchange.ExchangeVipActivity
import app.stats.VipFreeEvent

class ExchangeCloseClickListener(private val activity: ExchangeVipActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        VipFreeEvent.reportVipFree(5, 4)
        activity.finish()
    }
}
