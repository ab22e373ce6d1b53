/*
 * Builds and shows a bottom-sheet share menu. Builder fills one AwesomeShare with the share type,
 * the payload (archive files, a target string or an OCR result), the position and the chosen
 * actions. addAction looks up each action's label and icon in tables filled at construction. show
 * passes the actions to ActionDialogBuilder and attaches ShareSheetListener, which reads this same
 * object when a row is tapped.
 */
package app.share

import android.content.Context
import app.config.action.dialog.sheet.ActionDialogBuilder
import app.share.model.ActionModel
import app.share.model.ShareOcrModel
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.share.model.ActionName
import com.cf.jgpdf.share.model.ShareType
import app.common.lazy.LazyFactory

class AwesomeShare private constructor(val context: Context) {
    /**
     * Both texts come from string resources; show copies them into the dialog but hides the title.
     */
    var title = context.resources.getString(R.string.share_title)
    var cancelText = context.resources.getString(R.string.share_cancel)
    // 分享Archive类型的文件时，按照此枚举界定payload的类型
    var shareType: ShareType = ShareType.IMAGE_ARCHIVE
    // 当选择分享Archive类型的文件时，需要将archive文件信息放置到shareArchive中
    lateinit var shareArchive: List<ResponseFileInfo>
    /**
     * Set only by setShareTarget. The listener reads it for any type other than archive or OCR,
     * and it throws if it was never set.
     */
    lateinit var shareTarget: String
    // OCR结果
    lateinit var shareOCRResult: ShareOcrModel
    /**
     * Actions are kept in insertion order. Dialog rows and the click position in
     * ShareSheetListener both index this list, so the two orders must match.
     */
    val shareActions: ArrayList<ActionModel> by LazyFactory.create { ArrayList<ActionModel>() }
    /**
     * Label and icon tables are filled in init. Any action missing from them gets a null label and
     * icon in addAction.
     */
    val shareDescMapping: MutableMap<ActionName, String> by LazyFactory.create { mutableMapOf<ActionName, String>() }
    val shareResMapping: MutableMap<ActionName, Int> by LazyFactory.create { mutableMapOf<ActionName, Int>() }
    /**
     * Passed on to ShareDispatcher for the album-save handler and for the export report.
     */
    var sharePosition = 0

    /**
     * Only these eight actions get a label and icon; both save actions share one icon.
     */
    init {
        shareDescMapping[ActionName.SHARE_BY_WECHAT] = context.resources.getString(R.string.share_action_wechat)
        shareDescMapping[ActionName.SHARE_BY_QQ] = context.resources.getString(R.string.share_action_qq)
        shareDescMapping[ActionName.SHARE_BY_ANDROID] = context.resources.getString(R.string.share_action_more)
        shareDescMapping[ActionName.SAVE_TO_ALBUM] = context.resources.getString(R.string.share_action_save2album)
        shareDescMapping[ActionName.SAVE_TO_EXTERNAL] = context.resources.getString(R.string.share_action_save)
        shareDescMapping[ActionName.EXPORT_AS_PDF] = context.resources.getString(R.string.share_action_pdf)
        shareDescMapping[ActionName.EXPORT_AS_WORD] = context.resources.getString(R.string.share_action_word)
        shareDescMapping[ActionName.EXPORT_AS_TXT] = context.resources.getString(R.string.share_action_txt)
        shareResMapping[ActionName.SHARE_BY_WECHAT] = R.drawable.common_ic_wechat
        shareResMapping[ActionName.SHARE_BY_QQ] = R.drawable.common_ic_qq
        shareResMapping[ActionName.SHARE_BY_ANDROID] = R.drawable.common_ic_more
        shareResMapping[ActionName.SAVE_TO_ALBUM] = R.drawable.common_ic_save
        shareResMapping[ActionName.SAVE_TO_EXTERNAL] = R.drawable.common_ic_save
        shareResMapping[ActionName.EXPORT_AS_PDF] = R.drawable.common_ic_pdf
        shareResMapping[ActionName.EXPORT_AS_WORD] = R.drawable.common_ic_word_vip
        shareResMapping[ActionName.EXPORT_AS_TXT] = R.drawable.common_ic_txt
    }

    /**
     * Each Builder owns the single AwesomeShare created here: the setters change it and show reads
     * it.
     */
    class Builder(context: Context) {
        private val shareBuilder = AwesomeShare(context)

        fun setShareType(shareType: ShareType): Builder {
            shareBuilder.shareType = shareType
            return this
        }

        /**
         * shareType must still be IMAGE_ARCHIVE, which is also the default. If setShareType sets
         * another type first, this call throws.
         */
        fun setArchiveFiles(data: List<ResponseFileInfo>): Builder {
            if (shareBuilder.shareType != ShareType.IMAGE_ARCHIVE) throw IllegalArgumentException("You can't set Archive data for non-ARCHIVE share type")
            shareBuilder.shareArchive = data
            return this
        }

        fun setShareTarget(target: String): Builder {
            shareBuilder.shareTarget = target
            return this
        }

        fun setOcrResult(result: ShareOcrModel): Builder {
            shareBuilder.shareOCRResult = result
            return this
        }

        fun setSharePosition(position: Int): Builder {
            shareBuilder.sharePosition = position
            return this
        }

        /**
         * Duplicate actions are allowed and show up as separate rows.
         */
        fun addAction(actionName: ActionName): Builder {
            shareBuilder.shareActions.add(
                ActionModel(actionName).apply {
                    rawResId = shareBuilder.shareResMapping[actionName]
                    label = shareBuilder.shareDescMapping[actionName]
                }
            )
            return this
        }

        /**
         * Throws before any dialog is built if no action was added.
         */
        fun show() {
            if (shareBuilder.shareActions.isEmpty()) {
                throw IllegalStateException("You must add at least one Action")
            }
            ActionDialogBuilder(shareBuilder.context).apply {
                title = shareBuilder.title
                titleVisible = false
                cancelText = shareBuilder.cancelText
                listener = ShareSheetListener(shareBuilder)
                shareBuilder.shareActions.forEach {
                    // A missing label becomes an empty string and a missing icon becomes resource
                    // id 0. The label is also used as the row tag.
                    addItem(
                        label = it.label ?: "",
                        tag = it.label ?: "",
                        resId = it.rawResId ?: 0
                    )
                }
            }.build().show()
        }

    }
}
