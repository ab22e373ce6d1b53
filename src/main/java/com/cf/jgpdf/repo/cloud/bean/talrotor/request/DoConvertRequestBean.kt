/*
 * Request body for a file conversion, carrying the source path, the source and target file types,
 * a request id and the source MD5, plus optional page bounds, destination path and ad scene.
 */
package com.cf.jgpdf.repo.cloud.bean.talrotor.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Gson still sends startPage, endPage and dstPath when left at their defaults, but it omits a null
 * adScene unless serializeNulls is enabled.
 */
data class DoConvertRequestBean(
    @SerializedName("src_path")
    val srcPath: String,
    @SerializedName("file_type")
    val fileType: String,
    @SerializedName("target_file_type")
    val targetFileType: String,
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("src_md5")
    val srcMd5: String,
    @SerializedName("start_page")
    val startPage: Int = 0,
    @SerializedName("end_page")
    val endPage: Int = 0,
    @SerializedName("dst_path")
    val dstPath: String = "",
    @SerializedName("ad_scene")
    val adScene: String? = null,
) : RequestBaseBean()
