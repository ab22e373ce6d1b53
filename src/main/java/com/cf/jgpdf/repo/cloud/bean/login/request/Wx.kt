package com.cf.jgpdf.repo.cloud.bean.login.request

import com.google.gson.annotations.SerializedName

/**
 * WeChat sign-in: the code that the WeChat app handed back.
 */
class Wx {
    @SerializedName("authorization_code") var authorizationCode: String? = null
}
