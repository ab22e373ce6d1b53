/*
 * Holds VIP configuration that Gson reads from JSON: award cards, rolling text lines, VIP rights,
 * rule texts and the friend-invite reward setting, each matched to its JSON key through
 * @SerializedName rather than its property name.
 */
package com.cf.jgpdf.repo.mellazo.bean

import com.google.gson.annotations.SerializedName

data class DataConfigBean(
    //VIP礼品卡
    @SerializedName("award_vip_card")
    val awardVipCardBeanList: MutableList<VipAwardCardBean>,
    @SerializedName("rolling_data")
    val rollingData: MutableList<String>,
    @SerializedName("vip_rights")
    val vipRights: MutableList<VipRightInfoBean>,
    //VIP协议
    @SerializedName("vip_rule_txt")
    val vipRuleTxt: String,
    @SerializedName("vip_present_activity_rule")
    val vipPresentActivityRule: String,
    //邀请好友奖励设置
    @SerializedName("vip_present_each_invite_award")
    val vipPresentEachInviteAward: FriendInviteConfig,

    )
