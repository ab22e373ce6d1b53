package com.cf.jgpdf.repo.cloud.bean.config.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Deducts count uses of the feature named by permissionKey.
 */
data class DoDeducePermissionCountRequestBean(
    @SerializedName("permission_key")
    val permissionKey: String,
    @SerializedName("count")
    val count: Int,
) : RequestBaseBean()
