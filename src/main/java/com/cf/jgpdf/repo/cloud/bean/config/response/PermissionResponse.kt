package com.cf.jgpdf.repo.cloud.bean.config.response

import com.cf.jgpdf.repo.cloud.bean.adcfg.AdCfgResp
import com.google.gson.annotations.SerializedName as b

/**
 * Use state of one feature. limitType 1 means no limit and 2 a daily limit.
 */
class PermissionResponse {
    @JvmField
    @b("limit_type")
    var limitType: Int = 0

    /**
     * Uses allowed per period.
     */
    @JvmField
    @b("limit_count")
    var limitCount: Int = 0

    /**
     * Items allowed in one use, e.g. pages of one conversion.
     */
    @JvmField
    @b("limit_sub_count")
    var limitSubCount: Int = 0

    @JvmField
    @b("remain_count")
    var remainCount: Int = 0

    /**
     * Filled from the ad config (watchad/get_ad_info) when an ad scene was asked for.
     */
    @JvmField
    @b("remain_ad_count")
    var remainAdCount: Int = 0

    @JvmField
    @b("ad_pos")
    var adPos: AdCfgResp.AdPos? = null

    fun getRemainAdCount(): Int = remainAdCount
}
