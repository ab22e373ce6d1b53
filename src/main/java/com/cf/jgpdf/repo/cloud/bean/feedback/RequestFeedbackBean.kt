package com.cf.jgpdf.repo.cloud.bean.feedback

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * One feedback entry: content is the message, extra the contact, scene the kind ("complaints").
 */
class RequestFeedbackBean : RequestBaseBean() {
    @SerializedName("scene") var scene: String? = null
    @SerializedName("content") var content: String? = null
    @SerializedName("extra") var extra: String? = null
}
