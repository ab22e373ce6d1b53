/*
 * Handles table-recognition results for one file. A null result dispatches an archive-detail task
 * paired with a callback built from the file id. A non-null result queues a background task that
 * gets the base64 workbook and a new .xlsx path under external storage Scan/excel/. onFileInfos
 * runs the same archive dispatch, but only for the first file info.
 */
package app.ocr.recognize

import android.os.Environment
import app.archive.loader.ArchiveDetailTask
import app.ocr.recognize.BaseRecognize.ResultCallback
import app.util.Clock
import app.util.file.FileManager
import app.util.rx.runInBackground
import com.cf.jgpdf.modules.excelocr.ExcelOcrUtilInsert1
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.ocr.recognize.ExcelRecognizeDeleteArchivedCallback
import com.cf.jgpdf.repo.bean.ExcelResultBean
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResult
import java.io.File

class ExcelRecognizeTask(scene: String, adScene: String?) : BaseRecognize(scene, adScene) {
    override fun onRecognizeResult(result: OcrResult?, fileId: String, callback: ResultCallback?) {
        if (result == null) {
            val task = ArchiveDetailTask(fileId)
            val outputCallback = ExcelRecognizeDeleteArchivedCallback(fileId)
            IODispatcher.dispatch(task, outputCallback)
        } else {
            val basePath = Environment.getExternalStorageDirectory().toString()
            val rootPath = "$basePath${File.separator}Scan/"
            val folderPath = "${rootPath}excel/"
            val folder = File(folderPath)
            // The folder is created only when missing, so later results reuse it.
            if (!folder.exists()) {
                FileManager.createDirs(folder)
            }
            // The file name is Excel_ plus idGenerator's formatting with the pattern
            // yyyyMMdd_HH.mm.ss.
            val file = File(folder, "Excel_${Clock.idGenerator.format("yyyyMMdd_HH.mm.ss")}.xlsx")
            val originalPath = file.absolutePath
            // The bean carries the file id, the base64 workbook, the target path and a fresh id
            // from idGenerator.next().
            val excelResultBean = ExcelResultBean(fileId, result.xlsx_base64, originalPath, Clock.idGenerator.next())
            val task = ExcelOcrUtilInsert1(excelResultBean)
            runInBackground(task, null)
        }
    }

    override fun onFileInfos(fileInfos: List<ResponseFileInfo>) {
        // An empty list does nothing, and entries after the first are ignored.
        if (fileInfos.isNotEmpty()) {
            val fileId = fileInfos[0].fileId
            val task = ArchiveDetailTask(fileId)
            val callback = ExcelRecognizeDeleteArchivedCallback(fileId)
            IODispatcher.dispatch(task, callback)
        }
    }
}
