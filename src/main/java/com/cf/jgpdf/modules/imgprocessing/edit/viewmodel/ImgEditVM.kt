package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.archive.loader.ArchiveOpenTask
import app.crop.imaging.CertificateModeUtils
import app.image.OCRWrapper as OcrService
import app.stats.UseProcessEvent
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

    companion object {
        /**
         * Returns 0 when response is null, success is false or no archive id is found; otherwise
         * chooses by pictureFrom ordinal.
         */
        fun resolveMode(owner: ImgEditVM, result: ArchiveOpenTask.Result2): Int {
            val response = result.response
            if (response != null) {
                // Uses response.archiveId, else the one of the first file info.
                val string = if (response.archiveId != null) response.archiveId else response.fileInfoList.first().archiveId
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
            GCoreWrapper.instance.ocrService.recognize(
                owner.parentVM.imgEditController.activity,
                OcrService.OcrRecognizeParam(23, fileInfoList, adScene, false, scene),
                null
            ) { result, code ->
                owner.recognizeResults = ArrayList(result)
                // The callback receives the same list stored in recognizeResults.
                callback.invoke(owner.recognizeResults!!, code)
            }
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
