package com.cf.jgpdf.modules.syrelio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.syrelio.model.Friend
import com.cf.jgpdf.R
import com.cf.jgpdf.repo.mellazo.bean.DataConfigBean
import com.cf.jgpdf.share.invite.InviteScene
import com.cf.jgpdf.share.invite.template.TemplateProvider

/**
 * “免费领取会员”数据 ViewModel
 */
class SyreLioPresentViewModel : ViewModel() {

    // 已邀请好友数
    @JvmField
    val inviteCount: MutableLiveData<Int> = MutableLiveData(0)

    @JvmField
    val rewardedCount: MutableLiveData<Int> = MutableLiveData(0)
    // 成功奖励 VIP 最少需要的邀请人数
    @JvmField
    val requiredInviteNum: MutableLiveData<Int> = MutableLiveData(1)
    // 每成功邀请 N 位好友可以获得 VIP 的奖励天数
    @JvmField
    val awardVipDays: MutableLiveData<Int> = MutableLiveData(7)
    // 倒计时时间
    val countdownTime: MutableLiveData<Long> = MutableLiveData(0L)

    // 已添加的好友列表
    val friendList: MutableLiveData<List<Friend>> = MutableLiveData<List<Friend>>(
        mutableListOf<Friend>().apply {
            // 默认5位好友图标为待邀请状态
            for (i in 0 until 5) {
                // Five placeholders with id 0 and empty strings. The drawable id makes the adapter
                // show the waiting icon instead of loading a URL.
                add(Friend(0, "", "", R.drawable.free_vip_friend_wait_for_invited))
            }
        }
    )

    // 活动规则内容
    var activityRule: String = ""

    /**
     * Takes the cloud configuration into the page: invites needed and VIP days per award, and the
     * activity rule. A failed load keeps the defaults.
     */
    fun loadConfig(): (Boolean, DataConfigBean?) -> Unit = { success, config ->
        if (success && config != null) {
            // Gson leaves absent objects null despite their declared types.
            val award: com.cf.jgpdf.repo.mellazo.bean.FriendInviteConfig? = config.vipPresentEachInviteAward
            if (award != null) {
                requiredInviteNum.postValue(award.friendInvitedNum)
                awardVipDays.postValue(award.awardVipDays)
            }
            val rule: String? = config.vipPresentActivityRule
            activityRule = rule ?: ""
        }
    }

    /**
     * Runs once per ViewModel instance, so templates are not reloaded when the screen is
     * recreated.
     */
    init {
        // 加载赠送 VIP 场景的邀请好友模板
        TemplateProvider.instance.loadTemplates(InviteScene.VIP_SEND_VIP_2_OTHERS)
    }
}
