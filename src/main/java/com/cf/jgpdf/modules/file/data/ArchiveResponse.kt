package com.cf.jgpdf.modules.file.data

import android.os.Parcelable
import com.cf.jgpdf.repo.filecore.FileType
import kotlinx.android.parcel.Parcelize

/**
 * A document (archive) of the user file store: its [type], the id of its folder ([archiveId],
 * null when the document has no folder of its own), its pages in store order, its name and the
 * extra data kept with the folder (e.g. a password).
 */
@Parcelize
data class ArchiveResponse(
    val type: FileType,
    @JvmField val archiveId: String?,
    val files: List<ResponseFileInfo>,
    val displayName: String?,
    val extras: String? = null,
) : Parcelable {

    /**
     * A single-file document whose entry is made at once.
     */
    constructor(type: FileType, archiveId: String?, file: Lazy<ResponseFileInfo>, displayName: String?) :
        this(type, archiveId, listOf(file.value), displayName)

    val fileType: FileType
        get() = type

    val fileInfoList: List<ResponseFileInfo>
        get() = files

    val fileList: List<ResponseFileInfo>
        get() = files

    val name: String?
        get() = displayName

    val fileName: String?
        get() = displayName

    /** The path of the first page, i.e. the file of a single-file document. */
    val filePath: String?
        get() = files.firstOrNull()?.path
}
