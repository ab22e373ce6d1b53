/*
 * Starts batch recognition for scanned files. It picks a recognizer by scene and resolves each
 * file to the image path to upload. It also collects the file ids in the same order. It then hands
 * these to CosUploadUtil with a GeneralScanUploadListener, which shares a pending-file counter, an
 * empty result list and a COS path array. Exceptions from the upload call are printed and not
 * rethrown.
 */
package app.ocr.recognize

import app.ocr.recognize.BaseRecognize.RecognizeListener
import app.ocr.recognize.BaseRecognize.ResultCallback
import base.storage.KeyValueStore
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.WaterMarkInfoEx
import com.cf.jgpdf.modules.ocr.cos.CosUploadUtil
import com.cf.jgpdf.modules.ocr.recognize.GeneralScanUploadListener
import com.cf.jgpdf.modules.ocr.recognize.OCRRecognize
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResponseBean
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * 扫描类的识别
 */
fun recognizeBatch(fileInfos: List<ResponseFileInfo>, scene: String, adScene: String?,
    listener: RecognizeListener, callback: ResultCallback?) {
    val recognizer = when(scene) {
        "ocr_biaoge" -> ExcelRecognizeTask("ocr_biaoge", adScene)
        else -> {
            // The 1 to 20 size check applies only to scenes other than ocr_biaoge; that scene
            // accepts any count, zero included.
            if (fileInfos.isEmpty() || fileInfos.size > 20) {
                // 最多只能传20个
                throw IllegalArgumentException("fileInfos size can not be 0 or over 20")
            }
            OCRRecognize(scene, adScene)
        }
    }
    val cosPathList = ArrayList<String>(fileInfos.size).apply {
        val mutable = fileInfos.iterator()
        while (mutable.hasNext()) {
            // 对于非原图模式的图片进行编辑后的校正：优先去水印图，其次裁剪后的缩略图，否则使用原文件
            val responseFileInfo = mutable.next()
            // A missing pathResolver throws NullPointerException here, outside the try below, so
            // the whole batch stops before any upload.
            GCoreWrapper.getInstance().pathResolver ?: throw NullPointerException() // 所有的编辑过的图片需要预经编辑规则处理
            val watermarkInfoJson = KeyValueStore("new_watermark_name").getString(responseFileInfo.fileId, "")
            val cosPathStr: String
            val watermarkInfoEx: WaterMarkInfoEx? = Gson().fromJson(watermarkInfoJson, WaterMarkInfoEx::class.java)
            // Path preference: the stored watermark-free path when parsed and non-empty, else the
            // edited thumbnail when that file exists, else the original filePath.
            if (watermarkInfoEx == null || watermarkInfoEx.noWaterMarkPath.isEmpty()) {
                val editInfoJson = KeyValueStore("new_cut_shape").getString(responseFileInfo.fileId, "")
                // When no cut-shape info parses, a default CutShapeEx is used so the thumbnail
                // existence check still runs.
                val cutShapeEx: CutShapeEx = Gson().fromJson(editInfoJson, CutShapeEx::class.java)
                        ?: CutShapeEx()
                cosPathStr = File(cutShapeEx.editThumbnailPath).let {
                    if (it.exists()) cutShapeEx.editThumbnailPath else responseFileInfo.filePath
                }
            } else {
                cosPathStr = watermarkInfoEx.noWaterMarkPath
            }
            this.add(cosPathStr)
        }
    }
    val fileIdList = ArrayList<String>(fileInfos.size).apply {
        for (fileReponse in fileInfos) {
            this.add(fileReponse.fileId)
        }
    }
    // One slot per uploaded path, each starting empty, given to the listener in the same order as
    // cosPathList.
    val cosArray = Array(cosPathList.size) { "" }
    for (index in cosArray.indices) {
        cosArray[index] = ""
    }
    try {
        // The counter starts at the file count and is shared with the upload listener.
        val progress = AtomicInteger(fileInfos.size)
        val ocrResultBeanList = ArrayList<OcrResponseBean?>()
        CosUploadUtil.upload(cosPathList, recognizer.scene, recognizer.adScene,
                GeneralScanUploadListener(recognizer, cosArray, progress, ocrResultBeanList,
                        fileIdList, listener, callback, fileInfos))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
