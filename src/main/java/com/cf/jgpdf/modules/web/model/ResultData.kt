/*
 * A mutable result holder that pairs a numeric code with a message and a string payload.
 */
package com.cf.jgpdf.modules.web.model

data class ResultData(
    var code: Int,
    var msg: String = "",
    var data: String = "",
)
