/*
 * Looks up OCR results through OcrResultDao and gives the first row, or a new OcrResultBean when
 * none match. It also creates the ocr_result folder under the files directory at construction and
 * keeps its path with a trailing separator.
 */
package app.ocr.db

import android.content.Context
import com.cf.jgpdf.repo.bean.OcrResultBean
import java.io.File

class OcrRepo(application: Context) {
    private val context = application
    val ocrDao = OcrResultDao()

    var ocrDirPath =
        File(context.filesDir, "ocr_result").apply { mkdirs() }.absolutePath + File.separator

    /**
     * 获取文件的第一条OCR结果，没有时返回空结果
     */
    fun getOcrResult(fileId: String): OcrResultBean {
        val ocrResults = ocrDao.queryByFileId(fileId)
        return if (ocrResults.isNullOrEmpty()) OcrResultBean() else ocrResults[0]
    }
}
