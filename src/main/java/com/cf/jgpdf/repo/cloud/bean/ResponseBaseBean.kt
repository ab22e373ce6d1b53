package com.cf.jgpdf.repo.cloud.bean

import com.google.gson.annotations.SerializedName as b

open class ResponseBaseBean {
    /**
     * Starts null; check it before reading ret or msg.
     */
    @JvmField
    @b("resp_common")
    var respCommon:RespCommonBean? = null

    class RespCommonBean {
        @JvmField
        @b("echo_token")
        var echoToken:String? = null

        @JvmField
        @b("msg")
        var msg:String? = null

        /**
         * Starts at 0, unlike the nullable fields beside it.
         */
        @JvmField
        @b("ret")
        var ret:Int = 0

        @JvmField
        @b("retry_ms")
        var retryMS:String? = null

        @JvmField
        @b("request_id")
        var requestId:String? = null
    }
}
