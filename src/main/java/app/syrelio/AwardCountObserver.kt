package app.syrelio

import androidx.lifecycle.Observer
import app.syrelio.model.InviteSummary
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.syrelio.SyreLioActivity

/**
 * Keeps the VIP days earned by invites as the page's placeholder line, shown in the rolling line
 * while the configuration has no rolling texts.
 */
class AwardCountObserver(private val activity: SyreLioActivity) : Observer<InviteSummary?> {
    override fun onChanged(value: InviteSummary?) {
        val summary = value ?: return
        activity.placeholder = activity.getString(R.string.free_vip_invited_days, summary.totalVipDays)
        if (activity.vipAwardRolling.texts.isEmpty()) {
            activity.binding.syreLioTvUsersRoll.text = activity.placeholder
        }
    }
}
