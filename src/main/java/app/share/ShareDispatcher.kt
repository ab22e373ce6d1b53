/*
 * Routes one chosen share action to a handler picked by share type and action, then reports the
 * export. Three insertion-ordered tables map actions to handlers for archive files, URL targets
 * and OCR results. A fourth table maps actions to report codes. A caller creates an instance
 * through createDispatcher, sets action, shareType and the matching payload, then calls dispatch.
 * A payload that was never set stays null and skips its handler.
 */
package app.share

import android.content.Context
import app.util.Logger
import app.share.model.ShareOcrModel
import app.stats.FileExportEvent
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.share.action.ArchiveSave2Album
import com.cf.jgpdf.share.action.ArchiveShare2QQ
import com.cf.jgpdf.share.action.OCRShare2QQ
import com.cf.jgpdf.share.action.OCRShare2Word
import com.cf.jgpdf.share.model.ActionName
import com.cf.jgpdf.share.model.ShareType
import app.share.action.ArchiveExport2Pdf
import app.share.action.ArchiveHandler
import app.share.action.ArchiveShare2Android
import app.share.action.ArchiveShare2Wechat
import app.share.action.FileOpener
import app.share.action.OcrExport2Txt
import app.share.action.OcrHandler
import app.share.action.OcrShare2Android
import app.share.action.OcrShare2Wechat
import app.share.action.UrlHandler
import app.share.action.UrlSave2External
import app.share.action.UrlShare2QQ
import app.share.action.UrlShare2Wechat

class ShareDispatcher private constructor(
    val context: Context,
    val sharePosition: Int
) {
    /**
     * Each table holds only the actions it supports. Looking up any other action gives null, and
     * the ?. call skips handling.
     */
    private val archiveHandlers: LinkedHashMap<ActionName, ArchiveHandler> = linkedMapOf()
    private val urlHandlers: LinkedHashMap<ActionName, UrlHandler> = linkedMapOf()
    private val ocrHandlers: LinkedHashMap<ActionName, OcrHandler> = linkedMapOf()
    /**
     * Only these four actions have report codes; any other action is dispatched without an export
     * report.
     */
    private val actionCodes: LinkedHashMap<ActionName, Int> = linkedMapOf()
    var archiveFiles: List<ResponseFileInfo>? = null
    var shareTarget: String? = null
    var ocrResult: ShareOcrModel? = null
    var action = ActionName.SHARE_BY_WECHAT
    var shareType = ShareType.IMAGE_ARCHIVE

    init {
        // 与分享Archive有关的动作
        archiveHandlers[ActionName.SHARE_BY_WECHAT] = ArchiveShare2Wechat()
        archiveHandlers[ActionName.SHARE_BY_QQ] = ArchiveShare2QQ()
        archiveHandlers[ActionName.SHARE_BY_ANDROID] = ArchiveShare2Android()
        // The album-save handler is the only one that receives sharePosition.
        archiveHandlers[ActionName.SAVE_TO_ALBUM] = ArchiveSave2Album(sharePosition)
        archiveHandlers[ActionName.EXPORT_AS_PDF] = ArchiveExport2Pdf()

        // 与分享URL有关的动作
        urlHandlers[ActionName.SHARE_BY_WECHAT] = UrlShare2Wechat()
        urlHandlers[ActionName.SHARE_BY_QQ] = UrlShare2QQ()
        urlHandlers[ActionName.SHARE_BY_ANDROID] = FileOpener()
        urlHandlers[ActionName.SAVE_TO_EXTERNAL] = UrlSave2External()

        // 与OCR结果有关的动作
        ocrHandlers[ActionName.SHARE_BY_WECHAT] = OcrShare2Wechat()
        ocrHandlers[ActionName.SHARE_BY_QQ] = OCRShare2QQ()
        ocrHandlers[ActionName.EXPORT_AS_TXT] = OcrExport2Txt()
        ocrHandlers[ActionName.EXPORT_AS_WORD] = OCRShare2Word()
        ocrHandlers[ActionName.SHARE_BY_ANDROID] = OcrShare2Android()

        // 行为码
        actionCodes[ActionName.SHARE_BY_WECHAT] = 1
        actionCodes[ActionName.SHARE_BY_QQ] = 2
        actionCodes[ActionName.SAVE_TO_EXTERNAL] = 3
        actionCodes[ActionName.SHARE_BY_ANDROID] = 4
    }

    companion object {
        /**
         * Holds the most recent dispatcher; each createDispatcher call replaces it.
         */
        var lastInstance: ShareDispatcher? = null

        fun createDispatcher(context: Context, position: Int): ShareDispatcher {
            lastInstance = ShareDispatcher(context, position)
            return lastInstance!!
        }
    }

    /**
     * The branch uses the enum ordinal, so reordering ShareType's constants changes which payload
     * and table are used. The report at the end runs no matter what the branch did, even when it
     * only logged.
     */
    fun dispatch() {
        // 按ShareType的序号分支
        when (shareType.ordinal) {
            // IMAGE_ARCHIVE
            0 -> {
                // Word export and external save are rejected for archives. Any other action
                // missing from archiveHandlers, such as EXPORT_AS_TXT, does nothing.
                if (action != ActionName.EXPORT_AS_WORD && action != ActionName.SAVE_TO_EXTERNAL) {
                    archiveFiles?.let {
                        // 分发分享请求
                        archiveHandlers[action]?.handle(context, it)
                    }
                } else {
                    Logger.debug("ShareDispatcher", "unsupported action for archive share")
                }
            }
            1 -> {
                if (action == ActionName.EXPORT_AS_WORD || action == ActionName.SAVE_TO_EXTERNAL) {
                    Logger.debug("ShareDispatcher", "unsupported action for image share")
                }
            }
            2 -> {
                // PDF export, Word export and album save are rejected here. SHARE_BY_ANDROID maps
                // to FileOpener in urlHandlers.
                if (action != ActionName.EXPORT_AS_PDF && action != ActionName.EXPORT_AS_WORD
                    && action != ActionName.SAVE_TO_ALBUM) {
                    shareTarget?.let {
                        // 分发分享请求
                        urlHandlers[action]?.handle(context, it)
                    }
                } else {
                    Logger.debug("ShareDispatcher", "unsupported action for file share")
                }
            }
            3 -> {
                if (action != ActionName.SHARE_BY_WECHAT && action != ActionName.SHARE_BY_ANDROID) {
                    Logger.debug("ShareDispatcher", "unsupported action for url share")
                }
            }
            // OCR_RESULT
            4 -> {
                // OCR results have no action filter. PDF export, album save and external save have
                // no entry in ocrHandlers and are skipped.
                ocrResult?.let {
                    // 分发分享请求
                    ocrHandlers[action]?.handle(context, it)
                }
            }
        }
        // Example: SHARE_BY_QQ with sharePosition 300 reports (44, 1, 2, 0), because toByte keeps
        // the low eight bits (300 - 256).
        actionCodes[action]?.let {
            FileExportEvent.reportFileExport(sharePosition.toByte(), 1, it.toByte(), 0)
        }
    }

}
