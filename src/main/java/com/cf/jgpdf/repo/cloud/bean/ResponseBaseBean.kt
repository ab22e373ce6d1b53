/*
 * Base response that maps the server's "resp_common" object, holding the ret code, message, echo
 * token, retry time and request id.
 */
package com.cf.jgpdf.repo.cloud.bean

import com.google.gson.annotations.SerializedName

open class ResponseBaseBean {
    @JvmField
    @SerializedName("resp_common")
    var respCommon:RespCommonBean? = null

    class RespCommonBean {
        @JvmField
        @SerializedName("echo_token")
        var echoToken:String? = null

        @JvmField
        @SerializedName("msg")
        var msg:String? = null

        /**
         * Gson keeps the default of 0 when the JSON omits ret.
         */
        @JvmField
        @SerializedName("ret")
        var ret:Int = 0

        @JvmField
        @SerializedName("retry_ms")
        var retryMS:String? = null

        @JvmField
        @SerializedName("request_id")
        var requestId:String? = null
    }
}
