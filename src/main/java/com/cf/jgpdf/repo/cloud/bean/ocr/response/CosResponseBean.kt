/*
 * Carries a token, secret id and key, bucket, region, target path and URL, and start and expiry
 * timestamps as Int values.
 */
package com.cf.jgpdf.repo.cloud.bean.ocr.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean

/**
 * Every field has an empty or zero default, so Kotlin also gives a no-argument constructor.
 */
data class CosResponseBean(
    val request_id: String = "",
    val token: String = "",
    val secret_id: String = "",
    val secret_key: String = "",
    val available_url: String = "",
    val available_path: String = "",
    val region: String = "",
    val start_ts: Int = 0,
    val expire_ts: Int = 0,
    val bucket: String = ""
) : ResponseBaseBean()
