/*
 * Serves as a single entry point over one UserFileManager for registering directories, copying
 * files in, and querying, locating or deleting FileInfoBean records. Each operation fetches repo,
 * then sets or checks the store's userId. It pairs a database write with a disk change at
 * buildPath(parentId, fileId), so a bean's parentId and fileId must be set before any of these
 * calls.
 */
package app.fileinfo

import android.annotation.SuppressLint
import app.filedb.UserFileManager
import app.util.AppContextHolder
import app.util.file.FileManager
import com.cf.jgpdf.generated.greendao.FileInfoBeanDao
import com.cf.jgpdf.repo.bean.FileInfoBean
import org.greenrobot.greendao.query.WhereCondition
import java.io.File

/**
 * 文件信息仓库,仅用于管理文件信息的CURD
 */

object FileInfoRepo {
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var manager: UserFileManager? = null

    /**
     * The store of the application's files directory, opened on first use (and again if the
     * application context changes, as it does between tests).
     */
    val repo: UserFileManager
        /**
         * Synchronized so concurrent first calls create only one manager.
         */
        @Synchronized
        get() {
            val context = AppContextHolder.getContext().applicationContext
            val current = manager
            // Identity comparison: a different application context instance causes a new store to
            // be opened.
            if (current != null && current.appContext === context) {
                return current
            }
            return UserFileManager(context, "").also { manager = it }
        }

    /**
     * The same store under the names the list and move tasks use.
     */
    val dbHelper: UserFileManager
        get() = repo

    val fileStore: UserFileManager
        get() = repo

    val userId: String
        get() = repo.userId


    /**
     * 注册目录
     * @param dirInfoBean 目录信息
     * @return 是否注册成功
     */
    fun register(dirInfoBean: FileInfoBean): Boolean {
        val manager = repo
        dirInfoBean.userId = manager.userId
        val path = manager.buildPath(dirInfoBean.parentId, dirInfoBean.fileId)
        // The directory is created before the record is saved, so a false result can come from
        // either step.
        if (!FileManager.createDir(path)) {
            return false
        }
        if (!manager.fileInfoDao.saveFileInfo(dirInfoBean)) {
            return false
        }
        // The child-to-parent entry is recorded only after both the directory and the record
        // exist.
        manager.dirParents[dirInfoBean.fileId] = dirInfoBean.parentId
        return true
    }

    fun query(condition: FileQueryCondition): List<FileInfoBean> {
        val manager = repo
        val dao = manager.fileInfoDao
        val userId = manager.userId
        // The user filter is always added at the query; these hold only the optional filters.
        val wheres = ArrayList<WhereCondition?>()
        condition.parentId?.also {
            wheres.add(FileInfoBeanDao.Properties.ParentId.eq(it))
        }
        condition.displayName?.also {
            wheres.add(FileInfoBeanDao.Properties.DisplayName.eq(it))
        }
        condition.isDir?.also {
            wheres.add(FileInfoBeanDao.Properties.IsDir.eq(if (it) 1 else 0))
        }
        // fileType
        if (condition.fileType != -1) {
            wheres.add(FileInfoBeanDao.Properties.FileType.eq(condition.fileType))
        }
        // With no filter set, the method returns nothing rather than every row of the user.
        if (wheres.isEmpty()) {
            return emptyList()
        }
        val qb = dao.queryByUserId(userId)
            .where(FileInfoBeanDao.Properties.UserId.eq(userId), *wheres.toTypedArray())
            .also {
                condition.run {
                    // offset is a page index: offset 2 with limit 10 skips 20 rows and returns at
                    // most 10. Paging applies only when both are set.
                    if (offset >= 0 && limit > 0) {
                        it.offset(if (offset >= 0 && limit > 0) offset * limit else 0)
                        it.limit(limit)
                    }
                }
            }.list()
        return qb.orEmpty()
    }

    fun queryFiles(condition: FileQueryCondition): List<FileInfoBean> = query(condition)

    /**
     * Returns every child of the directory, with no paging.
     */
    fun listByDir(dirId: String): List<FileInfoBean> {
        val manager = repo
        return (manager.fileInfoDao.queryByUserId(manager.userId)
            .where(FileInfoBeanDao.Properties.ParentId.eq(dirId))
            .list()
            .orEmpty())
    }

    /**
     * 获取fileInfoBean对应的文件句柄
     */
    fun getFile(fileId: String): File {
        val manager = repo
        val info = manager.findFileInfo(fileId)
        // The path uses the parentId of the stored record, not a caller-supplied one.
        return File(manager.buildPath(info.parentId, fileId))
    }

    fun delete(fileInfoBean: FileInfoBean): Boolean {
        val manager = repo
        // Another user's bean returns false without touching the database or the disk.
        if (manager.userId != fileInfoBean.userId) {
            return false
        }
        manager.fileInfoDao.run {
            // touchAncestors runs before the row is removed.
            touchAncestors(fileInfoBean)
            dao.delete(fileInfoBean)
        }
        // The result reflects only the file deletion; the row is already gone even if this returns
        // false.
        return FileManager.deleteFile(manager.buildPath(fileInfoBean.parentId, fileInfoBean.fileId))
    }

    fun findById(fileId: String): FileInfoBean {
        return repo.findFileInfo(fileId)

    }

    fun copyIn(srcFilePath: String, dstFileInfo: FileInfoBean): Boolean {
        val manager = repo
        dstFileInfo.userId = manager.userId
        val path = manager.buildPath(dstFileInfo.parentId, dstFileInfo.fileId)
        // The record is saved only after the copy succeeds. Unlike register, this leaves
        // dirParents unchanged.
        if (FileManager.copyFile(srcFilePath, path) == -1L) {
            return false
        }
        if (!manager.fileInfoDao.saveFileInfo(dstFileInfo)) {
            return false
        }
        return true
    }
}
