package com.cf.jgpdf.user.model

class LoginInfo {

    var token : String? = null

    // 是否新用户
    @get:JvmName("getIsNewUser")
    var isNewUser : Int = 0

    // 用户id
    var uid : String? = null

    // 是否游客
    @get:JvmName("getIsTourist")
    var isTourist : Int = 1

    var from : Int = -1

    // 是否绑定手机
    @get:JvmName("getIsMobileBound")
    var isMobileBound : Int = 0

    // 是否绑定微信
    @get:JvmName("getIsWeChatBound")
    var isWeChatBound : Int = 0

    /**
     * Declared val, so every instance reports 7 whatever else is deserialized into it.
     */
    val versionCode = 7

    fun isNewUser(): Int = isNewUser

    /**
     * True unless the server said the account is a real one (isTourist 0).
     */
    fun isTourist(): Boolean = isTourist == 1

    fun isMobileBound(): Int = isMobileBound

    fun isWeChatBound(): Int = isWeChatBound

}
