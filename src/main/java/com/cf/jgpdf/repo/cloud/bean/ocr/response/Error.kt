/*
 * Pairs a nullable code with a message, both defaulting to empty strings.
 */
package com.cf.jgpdf.repo.cloud.bean.ocr.response

data class Error(
    var code: String? = "",
    var message: String = ""
)
