/*
 * Holds the invite reward rule as two integers: a friend count and the VIP days awarded for
 * reaching that count.
 */
package com.cf.jgpdf.repo.mellazo.bean

import com.google.gson.annotations.SerializedName

data class FriendInviteConfig(
    //至少邀请多少个好友
    @SerializedName("friend_invited_num")
    val friendInvitedNum: Int,
    //每邀请n名好友奖励多少天vip
    @SerializedName("award_vip_days")
    val awardVipDays: Int,
)
