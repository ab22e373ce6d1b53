/*
 * Stores one file's recognition result. Its texts are written as text files, and their paths, plus
 * an optional downloaded document, are recorded in the OCR result table. onRecognizeResult derives
 * a name prefix from the file id. It then writes the row at once when there is no download URL;
 * otherwise it downloads a .docx into the OCR directory and lets OcrDocDownloadListener write the
 * row after the download. writeToDb runs through TaskExecutor.runTask and reports success or
 * failure through its finish lambda, which forwards to the result callback's onDone.
 */
package com.cf.jgpdf.modules.ocr.recognize

import app.ocr.OcrHolder
import app.ocr.recognize.BaseRecognize
import app.ocr.recognize.BaseRecognize.ResultCallback
import app.util.Clock
import app.util.Logger
import app.base.task.TaskExecutor
import app.util.file.FileManager
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.bean.OcrResultBean
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResult
import app.download.DownloadListener
import app.download.Downloader

class OCRRecognize(scene: String, adSId: String?) : BaseRecognize(scene, adSId) {
    /**
     * Left empty, so this recognizer ignores the file list passed back after an upload error.
     */
    override fun onFileInfos(fileInfos: List<ResponseFileInfo>) {
    }

    /**
     * Each text goes to the OCR directory as prefix plus _typeset.txt or _before_typeset.txt. A
     * blank text or a failed write stores an empty path rather than failing the row. Any
     * exception, including one from the insert, reports false.
     */
    private fun writeToDb(
        fileNamePre: String,
        ocrResultTypeset: String?,
        ocrResultBeforeTypeset: String?,
        fileId: String,
        filePath: String,
        finish: ((Boolean) -> Unit)?
    ) {
        TaskExecutor.runTask {
            try {
                val typesetText = kotlin.run {
                    val outputTypesetPath =
                        OcrHolder.ocrRepo.ocrDirPath + fileNamePre + "" + "_typeset" + "" + ".txt"
                    if (ocrResultTypeset.isNullOrBlank()) {
                        ""
                    } else if (FileManager.writeText(outputTypesetPath, ocrResultTypeset)) {
                        outputTypesetPath
                    } else {
                        ""
                    }
                }
                val beforeTypesetText = kotlin.run {
                    val outputTypesetPath =
                        OcrHolder.ocrRepo.ocrDirPath + fileNamePre + "" + "_before_typeset" + "" + ".txt"
                    if (ocrResultBeforeTypeset.isNullOrBlank()) {
                        ""
                    } else if (FileManager.writeText(outputTypesetPath, ocrResultBeforeTypeset)) {
                        outputTypesetPath
                    } else {
                        ""
                    }
                }
                val curTime = Clock.currentTime()
                val bean = OcrResultBean()
                // The word path is empty when there was no download URL.
                bean.setWordPath(filePath)
                bean.setResultBeforeTypesetPath(beforeTypesetText)
                bean.setResultAutoTypeSetPath(typesetText)
                bean.setFileId(fileId)
                bean.setLastTime(curTime)
                OcrHolder.ocrRepo.ocrDao.ocrResultBeanDao.insertOrReplace(bean)
                Logger.i("InsertResultInDb-suc", "word path: $filePath")
                finish?.invoke(true)
            } catch (e: Exception) {
                Logger.e("InsertResultInDb-fail", e.message)
                finish?.invoke(false)
            }
        }
    }

    override fun onRecognizeResult(
        result: OcrResult?,
        fileId: String,
        callback: ResultCallback?
    ) {
        val downloadUrl = result?.download_url
        val ocrResultBeforeTypeset = result?.text_before_typeset
        val ocrResultTypeset = result?.text_typesetted
        // indexOf finds the first dot: "scan.page.jpg" gives "scan", while "report" and ".hidden"
        // (dot at 0) keep the whole id.
        val dotPosition = fileId.indexOf(".")
        val fileNamePre = if (dotPosition > 0) {
            fileId.substring(0, dotPosition)
        } else {
            fileId
        }
        if (downloadUrl.isNullOrBlank()) {
            // no document to download: only the recognized texts are stored
            writeToDb(fileNamePre, ocrResultTypeset, ocrResultBeforeTypeset, fileId, "") {
                callback?.onDone(it)
            }
        } else {
            // The prefix "scan" gives scan.docx in the OCR directory; the download URL's own file
            // name is not used.
            val outputPath = OcrHolder.ocrRepo.ocrDirPath + "" + fileNamePre + "." + DocSuffix.DOCX.string
            val cloudTransfer = Downloader(downloadUrl, outputPath)
            val downloadListener = OcrDocDownloadListener(
                fileNamePre = fileNamePre,
                ocrResultTypeset = ocrResultTypeset,
                ocrResultBeforeTypeset = ocrResultBeforeTypeset,
                fileId = fileId,
                callback = callback
            )
            cloudTransfer.request.listener = downloadListener
            cloudTransfer.start()
        }
    }

    /**
     * Inner class so it can call the outer writeToDb; it carries the texts and callback across the
     * asynchronous download.
     */
    inner class OcrDocDownloadListener(
        private val fileNamePre: String,
        private val ocrResultTypeset: String?,
        private val ocrResultBeforeTypeset: String?,
        private val fileId: String,
        private val callback: ResultCallback?
    ) :
        DownloadListener {
        override fun onComplete(path: String, cost: Long) {
            // An empty downloaded path counts as failure, and no row is written.
            if (path.isNullOrBlank()) {
                callback?.onDone(false)
            } else {
                writeToDb(
                    fileNamePre,
                    ocrResultTypeset,
                    ocrResultBeforeTypeset,
                    fileId,
                    path
                ) {
                    callback?.onDone(it)
                }
            }

        }

        /**
         * A failed download reports false and writes no row, so the recognized texts are not
         * stored in this case.
         */
        override fun onError(errorCode: Int, msg: String?) {
            callback?.onDone(false)
            Logger.e("OcrDocDownloadError", fileId)
        }

    }
}
