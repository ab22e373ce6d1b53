package com.cf.jgpdf.user.model

class LoginInfo {

    var token : String? = null

    // 是否新用户
    var isNewUser : Int = 0

    // 用户id
    var uid : String? = null

    // 是否游客
    var isTourist : Int = 1

    var from : Int = -1

    // 是否绑定手机
    var isMobileBound : Int = 0

    // 是否绑定微信
    var isWeChatBound : Int = 0

    /**
     * Declared val, so every instance reports 7 whatever else is deserialized into it.
     */
    val versionCode = 7

}
