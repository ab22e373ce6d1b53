/*
 * Turns a tap on a share-sheet row into a dispatch. It maps the row position to the builder's
 * action and creates a fresh ShareDispatcher. It then copies in the payload that fits the share
 * type, dispatches, and dismisses the dialog.
 */
package app.share

import android.view.View
import app.config.action.dialog.sheet.ActionItemListener
import com.cf.jgpdf.share.model.ShareType
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareSheetListener(private val shareBuilder: AwesomeShare) : ActionItemListener {

    override fun onItemClick(dialog: BottomSheetDialog, itemView: View, position: Int, tag: String) {
        // position indexes shareActions directly, which relies on show adding rows in the same
        // order.
        val action = shareBuilder.shareActions[position].actionName
        when(shareBuilder.shareType) {
            ShareType.IMAGE_ARCHIVE -> {
                ShareDispatcher.createDispatcher(shareBuilder.context, shareBuilder.sharePosition).run {
                    this.action = action
                    shareType = ShareType.IMAGE_ARCHIVE
                    archiveFiles = shareBuilder.shareArchive
                    dispatch()
                }
            }
            ShareType.OCR_RESULT -> {
                ShareDispatcher.createDispatcher(shareBuilder.context, shareBuilder.sharePosition).run {
                    this.action = action
                    shareType = ShareType.OCR_RESULT
                    ocrResult = shareBuilder.shareOCRResult
                    dispatch()
                }
            }
            else -> {
                // Every other type is handled as a string target; shareTarget must already be set
                // or this read throws.
                ShareDispatcher.createDispatcher(shareBuilder.context, shareBuilder.sharePosition).run {
                    this.action = action
                    shareType = shareBuilder.shareType
                    shareTarget = shareBuilder.shareTarget
                    dispatch()
                }
            }
        }
        dialog.dismiss()
    }
}
