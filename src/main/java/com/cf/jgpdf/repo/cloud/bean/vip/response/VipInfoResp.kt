/*
 * VIP status reply whose vip_info object holds type, expiry time, seconds left, package key and
 * pay time, each zero or empty when its key is absent.
 */
package com.cf.jgpdf.repo.cloud.bean.vip.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class VipInfoResp : ResponseBaseBean() {

    @SerializedName("vip_info")
    var vipInfo: VipInfo? = null

    /**
     * Vip information
     *
     */
    class VipInfo() {
        @SerializedName("vip_type")
        var vipType: Int? = 0

        /**
         * Declared Long? so an explicit JSON null can be stored, unlike expireDurationSec, which
         * is a plain Long.
         */
        @SerializedName("expire_time")
        var expireTime: Long ?= 0

        /**
         * 剩余多长时间之后过期，单位秒
         */
        @SerializedName("expire_duration_sec")
        var expireDurationSec: Long = 0

        @SerializedName("taocan_key")
        var vipPackage: String = "";

        @SerializedName("pay_time")
        var payTimes: Int? = 0
    }

}
