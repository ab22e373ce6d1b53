package com.cf.jgpdf.repo.cloud.bean.ocr.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Asks for a temporary COS upload token for scene; salePlanCode may be left null.
 */
data class CosTokenRequestBean(
    @SerializedName("scene")
    val scene: String,
    @SerializedName("sale_plan_code")
    val salePlanCode: String?,
) : RequestBaseBean()
