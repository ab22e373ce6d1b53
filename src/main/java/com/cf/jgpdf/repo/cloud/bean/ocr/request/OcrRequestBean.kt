package com.cf.jgpdf.repo.cloud.bean.ocr.request

import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Recognises one uploaded image: imagePath is its COS path, batchId groups the images of one run.
 */
data class OcrRequestBean(
    @SerializedName("image_path")
    val imagePath: String,
    @SerializedName("batch_id")
    val batchId: String,
    @SerializedName("scene_tag")
    val sceneTag: String,
    @SerializedName("ad_scene")
    val adScene: String? = null,
) : RequestBaseBean()
