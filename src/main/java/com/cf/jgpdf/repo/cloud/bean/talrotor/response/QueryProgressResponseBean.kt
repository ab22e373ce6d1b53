package com.cf.jgpdf.repo.cloud.bean.talrotor.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

/**
 * status 2 is done (url is then set), 3 failed, anything else still running.
 */
class QueryProgressResponseBean : ResponseBaseBean() {
    @SerializedName("status")
    var status: Int = 0

    /**
     * Percent, 0 to 100.
     */
    @SerializedName("progress")
    var progress: Int = 0

    /**
     * Seconds to wait before asking again.
     */
    @SerializedName("retry_interval")
    var retryInterval: Int = 0

    @SerializedName("content")
    var content: String = ""

    @SerializedName("url")
    var url: String? = null
}
