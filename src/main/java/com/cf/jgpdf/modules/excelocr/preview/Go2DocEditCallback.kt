/*
 * Given an archive response, opens DocumentActivity in EXCEL_OCR picture mode and then closes the
 * preview.
 */
package com.cf.jgpdf.modules.excelocr.preview

import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.docedit.DocumentActivity
import com.cf.jgpdf.modules.file.data.ArchiveResponse

class Go2DocEditCallback(private val activity: ExcelOcrPreviewActivity) : (ArchiveResponse?) -> Unit {
    override fun invoke(archiveResponse: ArchiveResponse?) {
        // A null response does nothing and leaves the preview open.
        val response = archiveResponse ?: return
        DocumentActivity.start(activity, response, 0, Mode.PictureMode.EXCEL_OCR)
        activity.finish()
    }
}
