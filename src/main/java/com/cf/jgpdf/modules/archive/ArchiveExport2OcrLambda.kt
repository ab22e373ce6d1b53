/*
 * Runs text recognition over all files of an archive with an optional language. A non-empty result
 * list is copied into a new list for OcrResultActivity and also replaces the shared view model's
 * recognizeResults, which the Word export reads later.
 */
package com.cf.jgpdf.modules.archive

import app.image.OCRWrapper as OcrWrapper
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.ocr.OcrResultActivity
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse

class ArchiveExport2OcrLambda(
    private val response: ArchiveResponse,
    private val fragment: ArchiveFragment
) : (PermissionResponse, String?) -> Unit {

    override fun invoke(permissionResponse: PermissionResponse, language: String?) {
        GCoreWrapper.getInstance().bitmapLoader
            .recognize(fragment.requireActivity(),
                OcrWrapper.OcrRecognizeParam(13, response.files, language),
                null) { list, _ ->
                if (list.isNotEmpty()) {
                    OcrResultActivity.start(fragment.requireActivity(), ArrayList(list))
                    // Clearing first makes the store hold only this run's results rather than
                    // piling them onto earlier runs.
                    fragment.viewModel.recognizeResults.clear()
                    fragment.viewModel.recognizeResults.addAll(list)
                }
            }
    }
}
