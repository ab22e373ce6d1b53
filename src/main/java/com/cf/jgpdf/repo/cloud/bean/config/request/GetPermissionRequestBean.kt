package com.cf.jgpdf.repo.cloud.bean.config.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * permissionKey is the feature name, e.g. "ocr" or "geshizhuanhuan".
 */
data class GetPermissionRequestBean(
    @SerializedName("permission_key")
    val permissionKey: String,
) : RequestBaseBean()
