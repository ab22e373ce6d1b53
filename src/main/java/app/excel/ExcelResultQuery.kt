package app.excel

import android.annotation.SuppressLint
import app.excel.db.ExcelDb
import com.cf.jgpdf.generated.greendao.ExcelResultBeanDao
import com.cf.jgpdf.repo.bean.ExcelResultBean

object ExcelResultQuery {
    @SuppressLint("StaticFieldLeak")
    val db = ExcelDb()

    fun findByFileId(fileId: String): ExcelResultBean {
        val list = db.excelResultBeanDao.queryBuilder()
            .where(ExcelResultBeanDao.Properties.FileId.eq(fileId))
            .list()
        // Never returns null: no match gives a new empty bean (empty text and path), and several
        // matches give the first.
        return if (list.isEmpty()) ExcelResultBean(fileId, "", "", 0) else list[0]
    }
}
