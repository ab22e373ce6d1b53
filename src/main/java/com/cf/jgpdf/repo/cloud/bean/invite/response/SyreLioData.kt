package com.cf.jgpdf.repo.cloud.bean.invite.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Friends the user has invited and the VIP days earned by them.
 */
class SyreLioData : ResponseBaseBean() {
    @SerializedName("invited_users")
    var invitedUsers: List<InvitedUser>? = null

    @SerializedName("total_invited")
    var totalInvited: Int = 0

    @SerializedName("total_vip_days")
    var totalVipDays: Int = 0

    class InvitedUser {
        @SerializedName("nickname")
        var nickname: String? = null

        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("vip_days")
        var vipDays: Int = 0
    }
}
