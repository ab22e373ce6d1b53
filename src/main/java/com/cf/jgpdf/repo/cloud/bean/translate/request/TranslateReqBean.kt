/*
 * Translation request on top of RequestBaseBean: the source type defaults to auto, while the
 * target type and source text stay null until a caller sets them.
 */
package com.cf.jgpdf.repo.cloud.bean.translate.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

class TranslateReqBean : RequestBaseBean() {

    //自动检测语种 auto
    //目标语种 en
    //原文 apple
    @SerializedName("source_type")
    var srcType: String = "auto"
    @SerializedName("target_type")
    var destType: String? = null
    @SerializedName("source_text")
    var srcContent: String? = null


}
