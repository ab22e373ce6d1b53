/*
 * Handles taps on the OCR share button: it builds a ShareOcrModel from the selected result's file
 * id and the recognized text. It then configures a ShareBuilder with the OCR_RESULT type, that
 * model and five actions: WeChat, QQ, TXT export, Word export and system share.
 */
package app.ocr.click

import android.view.View
import app.share.ShareBuilder
import app.share.model.ShareOcrModel
import app.stats.DocumentEvent
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.ocr.OcrResultActivity
import com.cf.jgpdf.share.model.ActionName
import com.cf.jgpdf.share.model.ShareType

class OcrShareClickListener(private val activity: OcrResultActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        DocumentEvent.reportDocument(2, 5)
        val config = GCoreWrapper.getInstance().mellaZoStore
        // Both results and selectIndex must be set and the index must be in range, or this throws
        // before any share setup.
        val r = activity.viewModel.results.value!!
        val index = activity.viewModel.selectIndex.value!!
        val shareOcrModel =
            ShareOcrModel(r[index].fileInfo.fileId,
                activity.viewModel.recognizedText.value!!)
        ShareBuilder.Builder(activity).apply {
            shareBuilder.shareScene = 4
            setShareType(ShareType.OCR_RESULT)
            // OCR data may only be attached to an OCR_RESULT share
            if (shareBuilder.shareType != ShareType.OCR_RESULT) {
                throw IllegalArgumentException("You can't set ocr data for NON-OCR_RESULT share type")
            }
            shareBuilder.ocrResult = shareOcrModel
            setAction(
                ActionName.SHARE_BY_WECHAT
            )
            setAction(
                ActionName.SHARE_BY_QQ
            )
            setAction(ActionName.EXPORT_AS_TXT)
            setAction(ActionName.EXPORT_AS_WORD)
            setAction(
                ActionName.SHARE_BY_ANDROID
            )
            // build() is called last, so it sees the scene, type, OCR data and every action set
            // above.
            build()
        }

    }
}
