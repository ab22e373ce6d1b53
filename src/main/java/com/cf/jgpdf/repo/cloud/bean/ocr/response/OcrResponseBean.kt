/*
 * Pairs a nullable OCR result with an Int status; neither has a default.
 */
package com.cf.jgpdf.repo.cloud.bean.ocr.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean

data class OcrResponseBean (
    var ocr_result: OcrResult?,
    var status: Int
) : ResponseBaseBean()
