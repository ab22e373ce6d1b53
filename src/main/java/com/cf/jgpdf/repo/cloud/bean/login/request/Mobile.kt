package com.cf.jgpdf.repo.cloud.bean.login.request

import com.google.gson.annotations.SerializedName

/**
 * Phone sign-in: the number, the SMS code, and the type that sms/send_code returned.
 */
class Mobile {
    @SerializedName("phone") var phone: String? = null
    @SerializedName("code") var code: String? = null
    @SerializedName("type") var type: String? = null
}
