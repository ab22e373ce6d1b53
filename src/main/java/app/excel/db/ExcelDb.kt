/*
 * On construction, opens the writable "excel-db" database and keeps an ExcelResultBeanDao taken
 * from a fresh session.
 */
package app.excel.db

import app.filedb.FileDbOpenHelper
import app.util.AppContextHolder
import com.cf.jgpdf.generated.greendao.DaoMaster
import com.cf.jgpdf.generated.greendao.ExcelResultBeanDao

class ExcelDb {
    val excelResultBeanDao: ExcelResultBeanDao =
        DaoMaster(FileDbOpenHelper(AppContextHolder.getContext(), "excel-db", null).writableDatabase).newSession().excelResultBeanDao
}
