/*
 * Opens its own greenDAO database through FileDbOpenHelper, under a name separate from the file
 * records database. It returns every OCR result row whose file id matches, as a list.
 */
package app.ocr.db

import app.filedb.FileDbOpenHelper
import app.util.AppContextHolder
import com.cf.jgpdf.generated.greendao.DaoMaster
import com.cf.jgpdf.generated.greendao.OcrResultBeanDao
import com.cf.jgpdf.repo.bean.OcrResultBean

class OcrResultDao {

    val ocrResultBeanDao: OcrResultBeanDao

    init {
        val helper = FileDbOpenHelper(
            AppContextHolder.getContext(),
            "ocrresult-db"
        )
        val daoSession = DaoMaster(helper.writableDb).newSession()
        ocrResultBeanDao = daoSession.ocrResultBeanDao
    }

    fun queryByFileId(fileId: String): MutableList<OcrResultBean> {
        val findResult = ocrResultBeanDao.queryBuilder()
        return findResult.where(OcrResultBeanDao.Properties.FileId.eq(fileId)).list()
    }
}
