/*
 * Parcelable holder for one recognition outcome; every property has a default, so it can be built
 * with no arguments, and only isAutoTypeset can change after construction.
 */
package com.cf.jgpdf.modules.ocr.bean

import android.os.Parcelable
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.filecore.FileType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecognizeResult constructor(
    val fileInfo: ResponseFileInfo = ResponseFileInfo("", FileType.NORMAL, "", ""),
    val recognizeResult: String = "",
    val recognizeResultBeforeTypeset: String = "",
    val docDownloadUrl: String = "",
    val base64Excel: String? = "",
    var isAutoTypeset: Boolean = false //是否开启文章自动排版
) : Parcelable
