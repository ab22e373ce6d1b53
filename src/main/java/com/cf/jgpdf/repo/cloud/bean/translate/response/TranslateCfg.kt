/*
 * Reply listing the agreed source-to-target pairs as TranslateSource entries, an empty array when
 * src_to_target is missing.
 */
package com.cf.jgpdf.repo.cloud.bean.translate.response

import app.translate.model.TranslateSource
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

/**
 * 约定的支持的语种关系
 */
class TranslateCfg : ResponseBaseBean() {

    @SerializedName("src_to_target")
    var src2Targets: Array<TranslateSource> = emptyArray()

}
