/*
 * Request part with optional scene and extra_info strings, both null until set.
 */
package com.cf.jgpdf.repo.cloud.bean.pay.request

import com.google.gson.annotations.SerializedName

class OrderParams {
    @SerializedName("scene") var scene: String? = null
    @SerializedName("extra_info") var extraInfo: String? = null
}
