package com.cf.jgpdf.repo.cloud.bean.login.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * loginType is a LoginType value. Only the block that matches it is set; the other stays null and
 * is left out of the body.
 */
class LoginRequestBean : RequestBaseBean() {
    @SerializedName("login_type") var loginType: Int = 0
    @SerializedName("wx") var wx: Wx? = null
    @SerializedName("mobile") var mobile: Mobile? = null
}
