/*
 * Turns an invite response into view-model state: invited users become InvitedFriend rows and the
 * totals become an InviteSummary. A GiveVipInviteEvent is reported only when the friend-count and
 * VIP-day pair differs from the one last stored in MMKV.
 */
package app.event

import com.cf.jgpdf.modules.syrelio.viewmodel.SyreLioViewModel
import com.cf.jgpdf.repo.cloud.bean.invite.response.SyreLioData
import com.tencent.mmkv.MMKV
import app.syrelio.model.InvitedFriend
import app.syrelio.model.InviteSummary
import app.report.vip.GiveVipInviteEvent
import io.reactivex.functions.Consumer

class SyreLioConsumer(private val viewModel: SyreLioViewModel) : Consumer<SyreLioData> {
    override fun accept(t: SyreLioData) {
        // A null invitedUsers list leaves inviteeList null rather than empty, and awardUnit is
        // always blank.
        viewModel.inviteeList.value = t.invitedUsers?.map { bean ->
            InvitedFriend(
                name = bean.nickname ?: "",
                avatar = bean.avatar,
                vipDays = bean.vipDays,
                awardUnit = ""
            )
        }
        viewModel.awardCount.value = InviteSummary(t.totalInvited, t.totalVipDays)

        val award = t.invitedUsers?.sumOf { it.vipDays } ?: 0
        val friend = t.invitedUsers?.size ?: 0
        // Deduplication key: for example, three users with 5, 7 and 0 days give "3-12", and a null
        // list gives "0-0".
        val scene1 = "$friend-$award"
        if (MMKV.defaultMMKV().getString("mmkv_key_free_vip_report_scene1", null) != scene1) {
            MMKV.defaultMMKV().putString("mmkv_key_free_vip_report_scene1", scene1)
            val event1 = GiveVipInviteEvent()
            event1.put("share_from", 1.toByte())
            event1.put("friend", friend)
            event1.put("vip_days", award)
            event1.report()
        }
    }
}
