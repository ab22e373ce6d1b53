/*
 * Collects the fields of a new file record through chained setters, then build() fills a fresh
 * FileInfoBean with them, a generated file id and the current time. displayName, userId and
 * parentId are lateinit, so build() throws unless all three were set first. For entries that are
 * not directories, build() also reads the size and digest of srcPath from disk. The id counter
 * lives in the companion object, so every builder shares it.
 */
package app.fileinfo

import android.text.TextUtils
import app.util.Clock
import app.util.digest.FileDigest
import app.util.file.FileManager
import com.cf.jgpdf.repo.bean.FileInfoBean
import com.cf.jgpdf.repo.filecore.FileType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.random.Random

class FileInfoBuilder {
    lateinit var displayName: String
    lateinit var userId: String
    lateinit var parentId: String
    var isDir = false
    var srcPath: String = ""
    var extName: String = ""
    var fileType = FileType.CATEGORY_NORMAL
    var access = 0xFFFF
    var extraData = ""

    fun displayName(displayName: String): FileInfoBuilder {
        this.displayName = displayName
        return this
    }

    fun extraData(extraData: String): FileInfoBuilder {
        this.extraData = extraData
        return this
    }

    fun parentId(parentId: String): FileInfoBuilder {
        this.parentId = parentId
        return this
    }

    fun userId(userId: String): FileInfoBuilder {
        this.userId = userId
        return this
    }

    fun fileType(fileType: FileType): FileInfoBuilder {
        this.fileType = fileType
        return this
    }

    fun build(): FileInfoBean {
        val bean = FileInfoBean()

        // file id: timestamp + counter + random suffix (+ extension for files)
        val dateStr = SimpleDateFormat("yyyyMMddHHmmss").format(Date(Clock.now()))
        // Two hex digits from the shared counter that wrap every 256 builds; for example, count
        // 257 gives "01". The mask also keeps the value in 0..255 after the AtomicInteger
        // overflows to negative.
        val indexStr = String.format("%02x", counter.getAndAdd(1) and 0xFF)
        // The mask keeps four hex digits even when abs(Int.MIN_VALUE) stays negative.
        val timeStr = String.format("%04x", abs(Random(Clock.randomSeed()).nextInt()) and 0xFFFF)
        // The id has 14 date digits, 2 counter digits and 4 random digits, 20 characters in all.
        val fileIdBuf = dateStr + indexStr + timeStr
        // Only files with a non-empty extName get the extension, as in "…a3f1.pdf".
        val fullFileId = if (isDir || TextUtils.isEmpty(extName)) {
            fileIdBuf
        } else {
            "$fileIdBuf.$extName"
        }
        bean.fileId = fullFileId

        // base
        bean.userId = userId
        bean.parentId = parentId
        bean.isDir = isDir
        bean.displayName = displayName
        bean.fileType = fileType.value.toByte()
        bean.access = access
        bean.lastTime = Clock.now()
        bean.extraData = extraData

        if (!isDir) {
            bean.extName = extName
            bean.fileSize = FileManager.getFileSize(srcPath)
            bean.md5 = FileDigest.digestFile(File(srcPath))
        }
        return bean
    }

    companion object {
        /**
         * Being atomic, concurrent builds draw distinct counter values.
         */
        var counter = AtomicInteger()
    }

}
