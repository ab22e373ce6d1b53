/*
 * Ties one user's folder under the app files directory to that user's file records. Construction
 * picks the root folder and creates it if needed; when a non-empty user has no folder yet and the
 * defaultUserId folder exists, it renames that folder instead. It then caches the parent id of
 * every directory record. buildPath walks that cache to turn a parent id and a file id into an
 * absolute path. moveFile renames on disk before it updates the record.
 */
package app.filedb

import android.content.Context
import app.util.file.FileManager
import com.cf.jgpdf.generated.greendao.FileInfoBeanDao
import com.cf.jgpdf.repo.bean.FileInfoBean
import java.io.File

class UserFileManager(context: Context, userId: String) {
    private val defaultUserId = "100001"
    val appContext: Context = context.applicationContext
    val fileInfoDao = FileInfoDao()

    /**
     * The same DAO under the name the list tasks use.
     */
    val fileDao: FileInfoDao
        get() = fileInfoDao
    var userId: String = userId
    lateinit var rootDir: File
    val dirParents = mutableMapOf<String, String>()   // dirId -> parentId

    /**
     * [dirParents] under the name MoveFilesTask uses.
     */
    val parentIdCache: MutableMap<String, String>
        get() = dirParents

    init {
        this.userId.run {
            if (isEmpty()) {
                rootDir = File(appContext.filesDir, defaultUserId)
                if (!rootDir.exists()) {
                    FileManager.createDir(rootDir)
                }
            } else {
                rootDir = File(appContext.filesDir, this)
                if (!rootDir.exists()) {
                    val defaultDir = File(appContext.filesDir, defaultUserId) // 默认文件夹
                    if (defaultDir.exists()) {
                        defaultDir.renameTo(rootDir)
                        try {
                            fileInfoDao.fileInfoBeanDao.database.execSQL(
                                """
            UPDATE FILE_INFO_BEAN SET user_id = ? WHERE user_id = ''
        """.trimIndent(),
                                arrayOf<Any>(this)
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        FileManager.createDir(rootDir)
                    }
                }
            }
        }
        // Reloads the parent id of each of this user's directory rows, which buildPath reads
        // instead of querying.
        dirParents.clear()
        fileInfoDao.queryBuilder(this.userId)
            .where(FileInfoBeanDao.Properties.IsDir.eq(1))
            .distinct()
            .list().orEmpty().forEach {
                dirParents[it.fileId] = it.parentId
            }
    }

    /**
     * Prepends ancestor ids from the end. With dirParents {b to a, a to empty}, buildPath("b",
     * "f") builds b/f, then a/b/f, stops at a's empty parent and returns rootDir/a/b/f. An id
     * missing from the cache also ends the walk.
     */
    fun buildPath(parentId: String, name: String): String {
        // 从后往前构建路径
        var pid = parentId
        var result = name
        while (pid.isNotEmpty()) {
            result = "$pid/$result"
            pid = dirParents[pid] ?: ""  // 父目录的父目录
        }
        return "${rootDir.absoluteFile}/$result"
    }

    fun moveFile(fileInfo: FileInfoBean, targetParent: String): Boolean {
        val srcPath = buildPath(fileInfo.parentId, fileInfo.fileId)
        val dstPath = buildPath(targetParent, fileInfo.fileId)

        // The record's parentId and lastTime change only when the rename succeeds, and
        // updateFileInfo also stamps each ancestor row.
        return FileManager.renameFile(srcPath, dstPath).also { success ->
            if (success) {
                fileInfo.parentId = targetParent
                fileInfoDao.updateFileInfo(fileInfo)
            }
        }
    }

    /**
     * Moves the entry under [targetParent], on disk and in its record.
     */
    fun updateParent(fileInfo: FileInfoBean, targetParent: String): Boolean = moveFile(fileInfo, targetParent)

    fun findFileInfo(fileId: String): FileInfoBean {
        // Throws NullPointerException through !! when this user has no row with that id.
        return fileInfoDao.findByUserAndFileId(userId, fileId)!!
    }

    fun queryFileInfo(fileId: String): FileInfoBean = findFileInfo(fileId)

    fun getFileInfo(fileId: String): FileInfoBean = findFileInfo(fileId)
}
