/*
 * Forwards each path it receives to ExcelOcrPreviewActivity.exeTalroTor for its activity.
 */
package com.cf.jgpdf.modules.excelocr.preview

class Export2PdfCallback(private val activity: ExcelOcrPreviewActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        ExcelOcrPreviewActivity.exeTalroTor(activity, path)
    }
}
