/*
 * Request body that carries only a convertId, which Gson serializes under the JSON key convert_id.
 */
package com.cf.jgpdf.repo.cloud.bean.talrotor.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

data class QueryProgressRequestBean(
    @SerializedName("convert_id")
    val convertId: String,
) : RequestBaseBean()
