package com.cf.jgpdf.repo.cloud.bean.config.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.cf.jgpdf.repo.cloud.bean.adcfg.AdCfgResp
import com.google.gson.annotations.SerializedName

class GetPermissionResponseBean : ResponseBaseBean() {
    @SerializedName("permission")
    var permission: PermissionResponse = PermissionResponse()

    /**
     * Not part of the response: set on the client when the ad config was fetched alongside.
     */
    @Transient
    var adSceneCfg: AdCfgResp? = null
}
