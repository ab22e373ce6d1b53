/*
 * Reports a scene action row with login and bind fields, the cached picture origin ordinal as a
 * byte, the scan mode name, source, action and a fixed version 3.
 */
package app.stats

import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper

/**
 *     场景化行为
 */
class SceneActionEvent : BaseEvent("scanking_scene_action") {

    companion object {
        fun reportSceneAction(source: Byte, action: Byte) {
            // A negative source sends nothing.
            if (source < 0) return
            SceneActionEvent()
                .withLoginInfo()
                .withBindInfo()
                .addFiled(
                    "pic_from",
                    GCoreWrapper.getInstance().memoryCache.pictureFrom.ordinal.toByte()
                )
                .addFiled("scan_type", GCoreWrapper.getInstance().memoryCache.pictureMode.name)
                .addFiled("source", source) // 触发来源
                .addFiled("action", action) // 行为动作
                .addFiled("version", 3) // 版本号
                .report()
        }
    }
}
