/*
 * Deletes file records and folder trees along with each file's side data. That data is the
 * cut-shape edit image and its key-value entry, the watermark name entry, and any OCR result files
 * and row. deleteTree walks folders depth-first and removes children before the folder itself.
 * execute runs deleteTree for each requested id and combines the results into one Boolean.
 */
package app.archive.loader

import app.fileinfo.FileInfoRepo
import app.ocr.OcrHolder
import app.util.file.FileManager
import base.storage.KeyValueStore
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import com.cf.jgpdf.repo.bean.FileInfoBean
import com.google.gson.Gson

class DeleteFilesTask(private val targetFiles: List<String>) : BaseTask<Boolean>() {

    private fun deleteFile(bean: FileInfoBean): Boolean {
        val fileId = bean.fileId
        val storeDirFile = FileInfoRepo.getFile(fileId)
        var effected = FileInfoRepo.delete(bean)
        // When the repo delete reports no effect and the stored path is a directory, the folder is
        // removed from disk directly.
        if (!effected && storeDirFile.isDirectory) {
            effected = storeDirFile.deleteRecursively()
        }

        // 删除 裁切的图片
        val key = bean.fileId
        val kvs = KeyValueStore("new_cut_shape")
        val fromJson = Gson().fromJson(
            kvs.getString(key, ""),
            CutShapeEx::class.java
        )
        // When no shape is stored, fromJson gives null and a default CutShapeEx supplies editPath.
        val se = fromJson ?: CutShapeEx()
        FileManager.deleteFile(se.editPath)

        val kvswm = KeyValueStore("new_watermark_name")
        kvswm.editor.remove(kvswm.prefixedKey(key))
        kvswm.save()

        val kvsEditCutShape = KeyValueStore("new_cut_shape")
        kvsEditCutShape.editor.remove(kvsEditCutShape.prefixedKey(key))
        kvsEditCutShape.save()

        // 删除 OCR 识别结果的文件和记录
        try {
            deleteOcrResult(bean)
        } catch (e: Exception) {
            // The page is gone either way; a leftover OCR row is only never shown again.
            e.printStackTrace()
        }

        return effected
    }

    private fun deleteOcrResult(bean: FileInfoBean) {
        val ocrFileId = bean.fileId
        val ocrRepo = OcrHolder.ocrRepo
        val ocrResultBean = ocrRepo.getOcrResult(ocrFileId)
        if (ocrResultBean != null) {
            val ocrId = ocrResultBean.id
            val ocrFileId = ocrResultBean.fileId
            // The row is deleted only when both id and fileId are set, and errors while deleting
            // files are only logged, so the row delete still runs.
            if (ocrId != null && ocrFileId != null) {
                try {
                    FileManager.deleteFile(ocrResultBean.resultAutoTypeSetPath)
                    FileManager.deleteFile(ocrResultBean.resultBeforeTypesetPath)
                    FileManager.deleteFile(ocrResultBean.wordPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                ocrRepo.ocrDao.ocrResultBeanDao.delete(ocrResultBean)
            }
        }
    }

    private fun deleteTree(bean: FileInfoBean): Boolean {
        // A non-directory always yields true, whatever deleteFile returns. A folder is removed
        // only when all of its children succeed, and all() stops at the first child that fails.
        if (!bean.isDir) {
            deleteFile(bean)
            return true
        }

        val all = FileInfoRepo.listByDir(bean.fileId).all { deleteTree(it) }
        return all && deleteFile(bean)
    }

    override fun execute(): Boolean {
        var ret = true
        for (fileId in targetFiles) {
            ret = if (fileId.isEmpty()) false else {
                val bean = FileInfoRepo.findById(fileId)
                // Once ret is false, && skips deleteTree, so later ids are looked up but not
                // deleted.
                ret && deleteTree(bean)
            }
        }

        return ret
    }
}
