package com.cf.jgpdf.repo.cloud.bean.talrotor.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class DoConvertResponseBean : ResponseBaseBean() {
    /**
     * Passed to queryProgress to follow the job.
     */
    @SerializedName("convert_id")
    var convertId: String = ""
}
