/*
 * Reports one ad event row with the ad slot id, source, action and error code, plus a fixed
 * network 0 and version 1. It then writes the same values to the log.
 */
package app.stats

import app.util.Logger

class AdEvent : BaseEvent("scanking_ad_main") {

    companion object {
        fun reportAd(posId: String, adSrc: String, action: Byte, errCode: Byte = 0) {
            // An empty posId sends and logs nothing.
            if (posId.isEmpty()) return

            AdEvent().addFiled("posid", posId) //广告位ID
                .addFiled("ad_source", adSrc) //广告来源
                .addFiled("action", action) //行为动作
                .addFiled("err_code", errCode)  //错误码
                .addFiled("network", 0) //网络类型
                .addFiled("version", 1) //事件版本号
                .report()

            Logger.log(
                "ScanAd",
                "posId: $posId, adSrc: $adSrc, action: $action, errCode: $errCode"
            )
        }
    }
}
