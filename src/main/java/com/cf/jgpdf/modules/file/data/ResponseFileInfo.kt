package com.cf.jgpdf.modules.file.data

import android.os.Parcelable
import com.cf.jgpdf.repo.filecore.FileType
import kotlinx.android.parcel.Parcelize

/**
 * One stored file of the user file store, as the file-core tasks hand it out: the absolute
 * [path] of the stored copy, its [type], its record id [fileId], the path of its thumbnail or
 * edited preview ([previewPath], null when there is none), the extra data kept with the record
 * and its last change time.
 */
@Parcelize
data class ResponseFileInfo(
    val path: String,
    val type: FileType,
    val fileId: String,
    val previewPath: String?,
    val extras: String? = null,
    val lastTime: Long = 0L,
) : Parcelable {

    val fileType: FileType
        get() = type

    val filePath: String
        get() = path
}
