package app.base.common.stats

import app.stats.FileExportEvent

/**
 * The share and export report of the screens' share buttons: page, action, share channel
 * (1 WeChat, 2 QQ, 3 saved, 4 more) and picture quality.
 */
object ShareStats {

    @JvmStatic
    fun report(page: Byte, action: Byte, shareType: Byte, quality: Byte) {
        FileExportEvent.reportFileExport(page, action, shareType, quality)
    }
}
