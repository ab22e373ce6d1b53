/*
 * Holds the data for the invite-friends page: the invitee list, the award totals and the award
 * config. Both the list and the totals start empty or zero until someone posts to them. The share
 * template load starts when the ViewModel is constructed.
 */
package com.cf.jgpdf.modules.syrelio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.syrelio.model.InvitedFriend
import app.syrelio.model.InviteSummary
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import com.cf.jgpdf.repo.mellazo.bean.DataConfigBean
import com.cf.jgpdf.share.invite.InviteScene
import com.cf.jgpdf.share.invite.template.TemplateProvider

/**
 * “邀请好友”数据 ViewModel
 */
class SyreLioViewModel : ViewModel() {


    // 已邀请好友数据
    val inviteeList: MutableLiveData<List<InvitedFriend>> =
        MutableLiveData<List<InvitedFriend>>(listOf())
    // 奖励统计数据
    val awardCount: MutableLiveData<InviteSummary> = MutableLiveData<InviteSummary>(
        InviteSummary(0, 0)
    )
    // 奖励 VIP 天数和最少邀请人数配置
    val awardVipDataBean: MutableLiveData<DataConfigBean> by lazy {
        // Because of lazy, the config request starts on the first read of this property, not at
        // construction. Until the callback fires, observers see no value.
        MutableLiveData<DataConfigBean>().also {
            // The callback stores config regardless of the success flag.
            MellaZoCenter.instance.loadDataConfig { success, config ->
                it.value = config
            }
        }
    }

    init {
        // 默认加载邀请新用户的分享模板
        TemplateProvider.instance.loadTemplates(InviteScene.SHARE_INVITE_NEW_USER)
    }

}
