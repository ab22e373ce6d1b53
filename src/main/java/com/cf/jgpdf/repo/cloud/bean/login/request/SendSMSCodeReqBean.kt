package com.cf.jgpdf.repo.cloud.bean.login.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Asks for an SMS code to phone. forLogin is true when the code is for signing in.
 */
data class SendSMSCodeReqBean(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("for_login")
    val forLogin: Boolean,
) : RequestBaseBean()
