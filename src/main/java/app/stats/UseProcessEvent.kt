/*
 * Reports one step of the picture processing flow. It derives a source code from memoryCache, then
 * sends VIP status, picture mode name, page, action, filter, clip, adjust and quality fields along
 * with that source. report forwards its arguments unchanged.
 */
package app.stats

import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper

/**
 * 使用流程事件
 */
class UseProcessEvent : BaseEvent("scanking_use_process") {

    companion object {
        fun reportUseProcess(
            page: Byte, action: Byte, clipState: Byte = 0,
            filterNum: String = "", adjustState: Byte = 0, imgQuality: Int = 0
        ) {
            // Source is 2 only when both pictureFrom and pictureGetType are SD_CARD, 1 when
            // pictureFrom is DOC_EDIT, and 0 otherwise. For example, pictureFrom SD_CARD with a
            // different get type fails both checks and stays 0.
            var source = 0
            if (GCoreWrapper.getInstance().memoryCache.pictureFrom == Mode.PictureFrom.SD_CARD
                && GCoreWrapper.getInstance().memoryCache.pictureGetType == Mode.PictureGetType.SD_CARD
            ) {
                source = 2
            } else if (GCoreWrapper.getInstance().memoryCache.pictureFrom == Mode.PictureFrom.DOC_EDIT) {
                source = 1
            }
            UseProcessEvent().withVipStatus()
                .addFiled("picmode", GCoreWrapper.getInstance().memoryCache.pictureMode.name)
                .addFiled("page", page) //页面
                .addFiled("action", action) //行为动作
                .addFiled("filternum", filterNum)
                .addFiled("clip_state", clipState)
                .addFiled("adjust_state", adjustState)
                .addFiled("img_quality", imgQuality) //图片质量
                .addFiled("source", source) //0默认 1 文档 2 相册
                .report()
        }

        fun report(
            page: Byte, action: Byte, clipState: Byte = 0,
            filterNum: String = "", adjustState: Byte = 0, imgQuality: Int = 0
        ) = reportUseProcess(page, action, clipState, filterNum, adjustState, imgQuality)
    }
}
