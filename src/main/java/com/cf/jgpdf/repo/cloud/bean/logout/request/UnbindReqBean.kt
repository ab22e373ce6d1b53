package com.cf.jgpdf.repo.cloud.bean.logout.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * unbindType 1 is the phone, 2 WeChat; code is the SMS code from sms/unbind_send_code.
 */
data class UnbindReqBean(
    @SerializedName("unbind_type")
    val unbindType: Int,
    @SerializedName("code")
    val code: String,
) : RequestBaseBean()
