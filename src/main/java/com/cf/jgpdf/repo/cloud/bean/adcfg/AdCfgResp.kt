package com.cf.jgpdf.repo.cloud.bean.adcfg

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class AdCfgResp : ResponseBaseBean() {
    /**
     * Ad views left today for the scene that was asked for.
     */
    @SerializedName("remain_count")
    var remainCount: Int = 0

    /**
     * Null when the scene has no ad placement.
     */
    @SerializedName("ad_pos")
    var adPos: AdPos? = null

    /**
     * Same JSON keys as app.ad.request.AdPos.
     */
    class AdPos {
        @SerializedName("posId")
        var posId: String? = null

        @SerializedName("ad_id")
        var adId: String? = null

        @SerializedName("ad_provider_name")
        var providerName: String? = null
    }
}
