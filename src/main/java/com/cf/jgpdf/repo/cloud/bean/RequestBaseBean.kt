package com.cf.jgpdf.repo.cloud.bean

import com.google.gson.annotations.SerializedName as b

open class RequestBaseBean {
    /**
     * Created eagerly, so every request body carries a common block. Its fields stay null until
     * set.
     */
    @JvmField
    @b("common")
    var common = CommonBean()

    class CommonBean {
        @JvmField
        @b("client_ver")
        var clientVer:String? = null

        @JvmField
        @b("client_cn")
        var clientCN:String? = null

        @JvmField
        @b("token")
        var token:String? = null

        @JvmField
        @b("device_id")
        var deviceId:String? = null

        @JvmField
        @b("uid")
        var uid:String? = null

        @JvmField
        @b("platform")
        var platform:String? = null
    }
}
