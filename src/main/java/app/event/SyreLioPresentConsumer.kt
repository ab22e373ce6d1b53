/*
 * Turns the sent-VIP response into the present screen's state. Accepted users fill the first slots
 * of a list, which is padded with placeholders up to the number of obtained VIP cards. Counts and
 * the countdown are posted to the view model, and an event with share_from 2 is reported once for
 * each new accepted-count and VIP-days pair kept in MMKV.
 */
package app.event

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.syrelio.viewmodel.SyreLioPresentViewModel
import com.cf.jgpdf.repo.cloud.bean.invite.response.SentVipData
import com.tencent.mmkv.MMKV
import app.syrelio.model.Friend
import app.report.vip.GiveVipInviteEvent
import io.reactivex.functions.Consumer

class SyreLioPresentConsumer(private val viewModel: SyreLioPresentViewModel) : Consumer<SentVipData> {
    override fun accept(t: SentVipData) {

        val vipCount = t.obtainedVipCards
        // A null accepted list is treated as empty, so every slot becomes a placeholder.
        val acceptVipUsers = t.acceptVipUsers ?: emptyList<SentVipData.AcceptVipUser>()
        val friendList1 = ArrayList(acceptVipUsers.map {
            Friend(1, it.nickname ?: "", it.avatar ?: "")
        })
        //只有0和1两个type，其中1-friendList1  0-friendList2
        val friendList2 = ArrayList<Friend>()
        friendList2.addAll(friendList1)
        // For example, 5 cards and 2 accepted users give 3 placeholder rows; if the accepted users
        // reach or exceed the cards, none are added.
        val waitCount = vipCount - friendList1.size
        if (waitCount > 0) {
            for (i in 0 until vipCount - friendList1.size) {
                val friend = Friend(
                    0,
                    "",
                    "",
                    R.drawable.free_vip_friend_wait_for_invited
                )
                friendList2.add(friend)
            }
        }
        // postValue lets this run off the main thread, and the values are delivered on a later
        // main-loop pass.
        viewModel.friendList.postValue(friendList2)
        viewModel.inviteCount.postValue(t.obtainedVipCards)
        viewModel.rewardedCount.postValue(t.obtainedVipDays)
        viewModel.countdownTime.postValue(t.leftTimeInSecs)

        val scene2 = "${t.acceptVipUsers?.size ?: 0}-${t.obtainedVipDays}"
        if (MMKV.defaultMMKV().getString("mmkv_key_free_vip_report_scene2", null) != scene2) {
            MMKV.defaultMMKV().putString("mmkv_key_free_vip_report_scene2", scene2)
            val event2 = GiveVipInviteEvent()
            event2.put("share_from", 2.toByte())
            event2.put("friend", t.acceptVipUsers?.size ?: 0)
            event2.put("vip_days", t.obtainedVipDays)
            event2.report()
        }
    }
}
