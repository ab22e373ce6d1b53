package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.archive.loader.ArchiveOpenTask
import app.crop.imaging.CertificateModeUtils
import app.image.OCRWrapper
import app.stats.UseProcessEvent
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingVM
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult

class ImgEditVM : ViewModel() {

    lateinit var parentVM: ImgProcessingVM

    var fileInfoList: List<ResponseFileInfo>? = null
    var recognizeResults: ArrayList<RecognizeResult>? = null

    /**
     * Lazy, so parentVM must be set before first access; starts true only in EXCEL_OCR mode.
     */
    val selectAll: ObservableBoolean by lazy {
        val mode = parentVM.pictureMode == Mode.PictureMode.EXCEL_OCR
        ObservableBoolean(mode)
    }

    /**
     * The "whole page" toggle of the cut bar; the same flag as selectAll.
     */
    val revertEnabled: ObservableBoolean
        get() = selectAll

    companion object {
        /**
         * Returns 0 when response is null, success is false or no archive id is found; otherwise
         * chooses by pictureFrom ordinal.
         */
        fun resolveMode(owner: ImgEditVM, result: ArchiveOpenTask.Result2): Int {
            val response = result.response
            if (response != null) {
                // Uses response.archiveId, else the one of the first file info.
                val string = if (response.archiveId != null) response.archiveId else response.fileInfoList.firstOrNull()?.fileId
                if (result.success && string != null) {
                    val mode = when (owner.parentVM.pictureFrom.ordinal) {
                        0, 2 -> {
                            // Ordinals 0 and 2 give 2 only for several files outside certificate
                            // mode.
                            if (response.fileInfoList.size > 1 && CertificateModeUtils.isCertificateMode().not()) {
                                2
                            } else {
                                1
                            }
                        }
                        else -> 3
                    }
                    return mode
                }
            }
            return 0
        }

        fun executeRecognize(owner: ImgEditVM, fileInfoList: List<ResponseFileInfo>, adScene: String, callback: (List<RecognizeResult>, Int) -> Unit) {
            // Table and translate modes win over file count; otherwise more than one file selects
            // batch.
            val scene = when {
                owner.parentVM.pictureMode == Mode.PictureMode.EXCEL_OCR -> "ocr_biaoge"
                owner.parentVM.pictureMode == Mode.PictureMode.TRANSLATE -> "ocr_for_translate"
                fileInfoList.size > 1 -> "ocr_batch"
                else -> "ocr"
            }
            GCoreWrapper.getInstance().bitmapLoader.recognize(
                owner.parentVM.imgEditController.activity,
                OCRWrapper.OcrRecognizeParam(23, fileInfoList, adScene, false, scene),
                null
            ) { result, code ->
                owner.recognizeResults = ArrayList(result)
                // The callback receives the same list stored in recognizeResults.
                callback.invoke(owner.recognizeResults!!, code)
            }
        }
    }

    /**
     * Saves the pictures as a new document (or into the one being added to) and answers with the
     * screen to go to (see resolveMode) and the result.
     */
    fun saveToArchive(callback: (Int, ArchiveOpenTask.Result2) -> Unit) {
        val onResult = ImgEditVMSaveToArchiveCallback(this, callback)
        parentVM.imgEditController.executePicToArchive(
            parentVM.pictures, parentVM.getFileType(), parentVM.archiveId
        ) {
            onResult(ArchiveOpenTask.Result2(it.success, it.response))
        }
    }

    /**
     * Keeps the edits of pictures that belong to a document already (their covers).
     */
    fun executePicToCover(callback: () -> Unit) {
        parentVM.imgEditController.executePicToCover(parentVM.pictures, true, ImgEditVMExecutePicToCoverCallback(callback))
    }

    /**
     * Recognises the pictures. They are saved first unless they were saved by an earlier pass and
     * have not changed since (needReload false).
     */
    fun executePicToCover(needReload: Boolean, adScene: String?, callback: (List<RecognizeResult>, Int) -> Unit) {
        val scene = adScene ?: ""
        if (!needReload && fileInfoList != null) {
            ImgEditVMExecutePicToCoverRetry(this, scene, callback).invoke()
            return
        }
        val onArchived = ImgEditVMExecutePicToArchiveCallback(this, scene, callback)
        parentVM.imgEditController.executePicToArchive(
            parentVM.pictures, parentVM.getFileType(), parentVM.archiveId, false
        ) {
            onArchived(ArchiveOpenTask.Result2(it.success, it.response))
        }
    }

    /**
     * After the cut bar's confirm: a cut that could not start shows the cut tip; a page that was
     * cut no longer shows the whole picture.
     */
    fun checkAdjustSucc(hasClip: Boolean, started: Boolean) {
        if (!started) {
            ToastUtil.show(R.string.can_not_clip)
            return
        }
        if (hasClip) {
            selectAll.set(false)
        }
    }

    fun bulkCutting(useOpt: Boolean, callback: () -> Unit) {
        parentVM.imgEditController.bulkCutting(parentVM.pictures, useOpt) {
            UseProcessEvent.reportUseProcess(3, 1)
            parentVM.editMode = Mode.EditMode.PREVIEW
            callback()
        }
    }
}
