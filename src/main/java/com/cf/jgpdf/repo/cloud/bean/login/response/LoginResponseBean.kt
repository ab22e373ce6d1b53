package com.cf.jgpdf.repo.cloud.bean.login.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Answer of user/login, user/tourist_login, user/bind and user/get_info.
 */
class LoginResponseBean : ResponseBaseBean() {
    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("user_info")
    var userInfo: UserInfo? = null

    class UserInfo {
        /**
         * 1 for a tourist (no account bound).
         */
        @SerializedName("is_tourist")
        var isTourist: Int? = null

        @SerializedName("is_new_user")
        var isNewUser: Int? = null

        @SerializedName("nick")
        var nick: String? = null

        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("register_time")
        var registerTime: String? = null

        /**
         * Present only when WeChat is bound.
         */
        @SerializedName("wechat")
        var wechat: WechatInfo? = null

        /**
         * Present only when a phone is bound.
         */
        @SerializedName("mobile")
        var mobile: MobileInfo? = null
    }

    /**
     * Only whether it is present is read.
     */
    class WechatInfo

    class MobileInfo {
        @SerializedName("phone")
        var phone: String? = null

        @SerializedName("masked_mobile")
        var maskedMobile: String? = null

        @SerializedName("is_verified")
        var isVerified: Int? = null
    }
}
