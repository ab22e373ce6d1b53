package com.cf.jgpdf.repo.cloud.bean.login.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class SendSMSCodeRespBean : ResponseBaseBean() {
    /**
     * Sent back as Mobile.type with the code at login.
     */
    @SerializedName("type")
    var type: String? = null
}
