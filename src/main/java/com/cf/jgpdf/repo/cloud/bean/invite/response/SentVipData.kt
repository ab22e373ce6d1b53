package com.cf.jgpdf.repo.cloud.bean.invite.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

/**
 * VIP cards the user has given away, the friends who took them and the days earned.
 */
class SentVipData : ResponseBaseBean() {
    @SerializedName("obtained_vip_cards")
    var obtainedVipCards: Int = 0

    @SerializedName("obtained_vip_days")
    var obtainedVipDays: Int = 0

    /**
     * Seconds until the current gift period ends; 0 or less means none is running.
     */
    @SerializedName("left_time_in_secs")
    var leftTimeInSecs: Long = 0

    @SerializedName("accept_vip_users")
    var acceptVipUsers: List<AcceptVipUser>? = null

    class AcceptVipUser {
        @SerializedName("nickname")
        var nickname: String? = null

        @SerializedName("avatar")
        var avatar: String? = null
    }
}
