package app.filedb

import app.util.Clock
import app.util.AppContextHolder
import com.cf.jgpdf.generated.greendao.DaoMaster
import com.cf.jgpdf.generated.greendao.FileInfoBeanDao
import com.cf.jgpdf.repo.bean.FileInfoBean
import org.greenrobot.greendao.query.QueryBuilder

/**
 * 文件信息数据管理类
 */
class FileInfoDao {

    val fileInfoBeanDao: FileInfoBeanDao

    /**
     * The greenDAO DAO under the short name the repository uses.
     */
    val dao: FileInfoBeanDao
        get() = fileInfoBeanDao

    /**
     * Opens "filecore-db" through FileDbOpenHelper, so any schema upgrade runs before the DAO is
     * first used.
     */
    init {
        val helper = FileDbOpenHelper(
            AppContextHolder.getContext(),
            "filecore-db"
        )
        val daoSession = DaoMaster(helper.writableDatabase).newSession()
        fileInfoBeanDao = daoSession.fileInfoBeanDao
    }

    fun saveFileInfo(infoBean: FileInfoBean): Boolean {
        val result = fileInfoBeanDao.insert(infoBean)
        // Ancestors are touched only when the insert returns a positive row id.
        if (result > 0) {
            touchAncestors(infoBean)
        }
        return result > 0
    }

    // 逐级刷新上级目录的修改时间
    fun touchAncestors(infoBean: FileInfoBean) {
        var current = infoBean
        // Walks up one parent at a time until a row with a null or empty parentId, or a parent
        // without a row. Each parent is stamped with the current time and written back.
        while (!current.parentId.isNullOrEmpty()) {
            val parent = findByUserAndFileId(current.userId, current.parentId) ?: break
            parent.lastTime = Clock.now()
            fileInfoBeanDao.update(parent)
            current = parent
        }
    }

    fun updateFileInfo(infoBean: FileInfoBean) {
        infoBean.lastTime = Clock.now()
        fileInfoBeanDao.update(infoBean)
        touchAncestors(infoBean)
    }

    fun queryBuilder(userId: String): QueryBuilder<FileInfoBean> {
        return fileInfoBeanDao.queryBuilder().where(FileInfoBeanDao.Properties.UserId.eq(userId))
    }

    fun queryByUserId(userId: String): QueryBuilder<FileInfoBean> = queryBuilder(userId)

    /**
     * Lookups are scoped to the user, and unique() expects at most one row per user and file id;
     * null when there is none.
     */
    fun findByUserAndFileId(userId: String, fileId: String): FileInfoBean? {
        return queryBuilder(userId).where(FileInfoBeanDao.Properties.FileId.eq(fileId)).unique()
    }
}
