package com.cf.jgpdf.repo.cloud.bean.adcfg

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Body of both watchad calls: the ad scene whose config is asked for, or whose count is lowered.
 */
class AdCfgReq : RequestBaseBean() {
    @SerializedName("scene") var scene: String? = null
}
