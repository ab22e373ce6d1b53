/*
 * Reports one file export row with page, action, share channel and image quality bytes. It extends
 * EventSink directly, so no user-state fields are added.
 */
package app.stats

import analytics.event.EventSink

class FileExportEvent : EventSink("scanking_file_export") {

    companion object {
        fun reportFileExport(page: Byte, action: Byte, shareType: Byte, quality: Byte) {
            FileExportEvent()
                .addFiled("page", page) //页面
                .addFiled("action", action) //行为动作
                .addFiled("sharetype", shareType) //分享的渠道
                .addFiled("quality", quality) //图片保存的质量
                .report()
        }
    }
}
