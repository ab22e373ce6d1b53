/*
 * Recognizes an archive's files while a message dialog is shown and, on success, exports the
 * results to Word. Two callbacks meet here. The list lambda stores the results in the shared view
 * model and dismisses the dialog. The ResultCallback's onDone dismisses it again on the
 * TaskExecutor and, only when success is true, shows a toast and calls EventHandler.exportToWord,
 * which reads the stored results.
 */
package com.cf.jgpdf.modules.archive

import app.base.task.TaskExecutor
import app.image.OCRWrapper as OcrWrapper
import app.ocr.recognize.BaseRecognize
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse

class ArchiveExport2WordLambda(
    private val response: ArchiveResponse,
    private val fragment: ArchiveFragment,
    private val eventHandler: ArchiveFragment.EventHandler
) : (PermissionResponse, String?) -> Unit {

    override fun invoke(permissionResponse: PermissionResponse, language: String?) {
        AwesomeDialog.MessageBuilder(fragment.requireActivity())
            .build().apply {
                show()
                // The dialog shown above is the only wait indicator here, since showLoading is set
                // to false.
                GCoreWrapper.getInstance()
                    .bitmapLoader
                    .recognize(
                        fragment.requireActivity(),
                        OcrWrapper.OcrRecognizeParam(13, fragment.filterRecognizable(response.files), language,
                            showLoading = false),
                        object : BaseRecognize.ResultCallback {
                            override fun onDone(success: Boolean) {
                                TaskExecutor.post {
                                    this@apply.dismiss()
                                    //Start to export to doc
                                    if (success) {
                                        ToastUtil.show(R.string.archive_action_export_suc)
                                        // exportToWord uses only the first stored result and does
                                        // nothing when the store is empty or the fragment has no
                                        // context.
                                        eventHandler.exportToWord()
                                    }
                                }
                            }
                        }
                    ) { list, _ ->
                        if (list.isNotEmpty()) {
                            fragment.viewModel.recognizeResults.clear()
                            fragment.viewModel.recognizeResults.addAll(list)
                        }
                        dismiss()
                    }
            }
    }
}
