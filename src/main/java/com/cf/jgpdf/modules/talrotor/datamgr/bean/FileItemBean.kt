/*
 * Describes one file or folder and can be passed through a Parcel. Both constructors set the path
 * and the file-or-folder type, then call analyseFileData. That method uses FileManager and
 * TalroTorHelper to work out the name, lowercased extension, size, modification time, icon and
 * supported flag from the path. Because this runs again after unparcelling, the receiver sees the
 * file as it is on disk at that moment.
 */
package com.cf.jgpdf.modules.talrotor.datamgr.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.util.file.FileManager
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import java.io.File
import java.util.Locale

class FileItemBean() : Parcelable {

    var filePath: String = ""

    var fileType: FileType = FileType.FILE

    var fileName: String = ""

    var fileFullName: String = ""

    var fileSuffix: DocSuffix = DocSuffix.NONE

    var fileIconResId: Int = 0

    var isSupportedSuffix: Boolean = false

    var fileLength: Long = 0

    var modifyTime: Long = 0


    /**
     * All fields except path and type are filled by analyseFileData, so the file is read when the
     * bean is built.
     */
    constructor(filePath: String, fileType: FileType) : this() {
        this.filePath = filePath
        this.fileType = fileType
        analyseFileData()
    }

    /**
     * Fields are read in writeToParcel's order. fileType is parcelled as a folder flag, and
     * analyseFileData then overwrites the read name, size and time using filePath.
     */
    constructor(parcel: Parcel) : this() {
        filePath = parcel.readString() ?: ""
        fileName = parcel.readString() ?: ""
        fileFullName = parcel.readString() ?: ""
        fileIconResId = parcel.readInt()
        fileLength = parcel.readLong()
        modifyTime = parcel.readLong()
        // Only a written 1 gives FOLDER; any other value gives FILE.
        fileType = if (parcel.readInt() == 1) FileType.FOLDER else FileType.FILE
        analyseFileData()
    }

    /**
     * A suffix is stripped from the name only when it is non-empty. If getFileName gives Notes.TXT
     * and getExtension gives TXT, fileName becomes Notes, the suffix lookup uses txt and
     * fileFullName becomes Notes.txt. The icon also depends on fileType, so fileType must be set
     * before this runs.
     */
    private fun analyseFileData() {
        fileLength = FileManager.getFileSize(filePath)
        // fileName、fileSuffix
        val tempFullName =  FileManager.getFileName(filePath)
        val suffix = FileManager.getExtension(filePath)
        fileName = if (suffix.isNotEmpty()) {
            tempFullName.removeSuffix(".$suffix")
        } else {
            tempFullName
        }
        val lowerSuffix = suffix.lowercase(Locale.getDefault())
        fileSuffix = TalroTorHelper.getSuffixFromName(lowerSuffix)
        fileFullName = if (lowerSuffix.isEmpty()) fileName else "$fileName.$lowerSuffix"
        // 路径为空或文件不存在时修改时间为0
        modifyTime = if (TextUtils.isEmpty(filePath)) {
            0L
        } else {
            val file = File(filePath)
            if (file.exists()) file.lastModified() else 0L
        }
        fileIconResId = TalroTorHelper.getFileIconRes(fileType, fileSuffix)
        // True when any of the Word, PPT, Excel, PDF or image checks matches the suffix.
        isSupportedSuffix = if (TalroTorHelper.isWordSuffix(fileSuffix)
            || TalroTorHelper.isPptSuffix(fileSuffix)
            || TalroTorHelper.isExcelSuffix(fileSuffix)
            || TalroTorHelper.isPdfSuffix(fileSuffix)
            || TalroTorHelper.isImageSuffix(fileSuffix)
        ) {
            true
        } else {
            false
        }
    }

    fun isFolder(): Boolean {
        return fileType == FileType.FOLDER
    }

    fun isHidden(): Boolean {
        return fileName[0] == '.'
    }

    /**
     * Type, size and time are not compared, so two beans for one path match even if the file
     * changed between them.
     */
    fun isTheSame(fileItemBean: FileItemBean): Boolean {
        return (filePath == fileItemBean.filePath) &&
                (fileName == fileItemBean.fileName) &&
                (fileSuffix == fileItemBean.fileSuffix)
    }

    /**
     * The write order must match the Parcel constructor's read order; fileSuffix and
     * isSupportedSuffix are not written because they are derived again on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeString(fileFullName)
        parcel.writeInt(fileIconResId)
        parcel.writeLong(fileLength)
        parcel.writeLong(modifyTime)
        parcel.writeInt(if (isFolder()) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileItemBean> {
        override fun createFromParcel(parcel: Parcel): FileItemBean {
            return FileItemBean(parcel)
        }

        override fun newArray(size: Int): Array<FileItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
