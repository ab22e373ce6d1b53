/*
 * Mutable membership record; the isVip getter is renamed getIsVip so it doesn't clash with
 * isVip().
 */
package com.cf.jgpdf.user.model

class VipInfo {

    @get:JvmName("getIsVip")
    var isVip : Int = 0

    var level : Int = 0

    //会员过期时间
    var expireTime : Long = 0

    //剩余多少秒过期
    var expireDurationSec : Long = 0

    //套餐
    var vipPackage: String = ""

    var payTimes: Int = 0

    fun isVip(): Int = isVip

    fun expireDurationDay(): Int {
        // Integer division truncates, so 172799 seconds gives 1 day, not 2.
        return (expireDurationSec / 3600 / 24).toInt()
    }

}
