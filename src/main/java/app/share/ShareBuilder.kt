package app.share

import android.content.Context
import app.share.model.ShareOcrModel
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.share.model.ActionName
import com.cf.jgpdf.share.model.ShareType

/**
 * What one share sheet offers: the payload of its share type (archive files, a file path or link,
 * or a recognized text), the actions in sheet order, and the page the share is reported for.
 * Filled through Builder, whose build() shows the sheet.
 */
class ShareBuilder(val context: Context) {

    /**
     * The page that opened the sheet, reported with each share.
     */
    var source: Int = 0

    var shareScene: Int
        get() = source
        set(value) {
            source = value
        }

    var shareType: ShareType = ShareType.IMAGE_ARCHIVE

    var archiveFiles: List<ResponseFileInfo>? = null

    /**
     * The file path or link of the FILE and WEB_PAGE share types.
     */
    var data: String? = null

    var ocrResult: ShareOcrModel? = null

    val actions: ArrayList<ActionName> = ArrayList()

    class Builder(context: Context) {

        val config = ShareBuilder(context)

        val shareBuilder: ShareBuilder
            get() = config

        fun setShareType(shareType: ShareType): Builder {
            config.shareType = shareType
            return this
        }

        /**
         * Reads the current type, so call setShareType first.
         */
        fun setArchiveFiles(files: List<ResponseFileInfo>): Builder {
            if (config.shareType != ShareType.IMAGE_ARCHIVE) {
                throw IllegalArgumentException("You can't set Archive data for non-ARCHIVE share type")
            }
            config.archiveFiles = files
            return this
        }

        /**
         * One row of the sheet per call, in call order.
         */
        fun addAction(action: ActionName): Builder {
            config.actions.add(action)
            return this
        }

        fun setAction(action: ActionName): Builder = addAction(action)

        /**
         * Shows the sheet. The payload of the share type must be set.
         */
        fun build() {
            val sheet = AwesomeShare.Builder(config.context)
                .setShareType(config.shareType)
                .setSharePosition(config.source)
            when (config.shareType) {
                ShareType.IMAGE_ARCHIVE -> sheet.setArchiveFiles(
                    config.archiveFiles ?: throw IllegalStateException("No archive files to share")
                )
                ShareType.OCR_RESULT -> sheet.setOcrResult(
                    config.ocrResult ?: throw IllegalStateException("No OCR result to share")
                )
                else -> sheet.setShareTarget(
                    config.data ?: throw IllegalStateException("No file or link to share")
                )
            }
            config.actions.forEach { sheet.addAction(it) }
            sheet.show()
        }
    }
}
