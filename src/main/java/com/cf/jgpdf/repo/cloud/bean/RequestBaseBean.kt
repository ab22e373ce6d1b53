/*
 * Base request body whose "common" block carries client version, channel, token, device, uid and
 * platform; the class is open so endpoint beans can add fields beside it.
 */
package com.cf.jgpdf.repo.cloud.bean

import com.google.gson.annotations.SerializedName

open class RequestBaseBean {
    /**
     * Each instance gets a fresh CommonBean whose fields all stay null until a caller fills them.
     */
    @JvmField
    @SerializedName("common")
    var common = CommonBean()

    class CommonBean {
        @JvmField
        @SerializedName("client_ver")
        var clientVer:String? = null

        @JvmField
        @SerializedName("client_cn")
        var clientCN:String? = null

        @JvmField
        @SerializedName("token")
        var token:String? = null

        @JvmField
        @SerializedName("device_id")
        var deviceId:String? = null

        @JvmField
        @SerializedName("uid")
        var uid:String? = null

        @JvmField
        @SerializedName("platform")
        var platform:String? = null
    }
}
