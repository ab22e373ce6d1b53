package com.cf.jgpdf.repo.cloud.bean.invite.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Whether the user was given VIP by an invitation and has not been told yet.
 */
class ObtainedVipData : ResponseBaseBean() {
    @SerializedName("need_pop_vip_tips")
    var needPopVipTips: Boolean = false
}
