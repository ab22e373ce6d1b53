/*
 * Holds one OCR reply: detections, an angel value, typeset and untypeset text, a download URL and
 * base64 spreadsheet data.
 */
package com.cf.jgpdf.repo.cloud.bean.ocr.response

/**
 * The detection list and error default to null, so readers must check both before use.
 */
data class OcrResult(
    var text_detections: MutableList<TextDetections>? = null,
    var angel: Double = 0.0,
    var request_id: String = "",
    var error: Error? = null,
    var text_typesetted: String = "",
    var text_before_typeset: String = "",
    var download_url: String = "",
    var xlsx_base64: String = ""
)
