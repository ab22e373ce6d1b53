/*
 * Reports a VIP purchase step. It picks the scan mode name and the picture source ordinal, and
 * logs the payment result, amount and count. It then sends one row with the user-state fields, the
 * payment details, the calling page source and a fixed version 5.
 */
package app.stats

import app.util.Logger
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper

/**
 * 开通会员事件
 */
class OpenVipProcess : BaseEvent("scanking_vip_process") {

    companion object {
        val TAG: String = OpenVipProcess::class.java.simpleName

        fun reportOpenVip(
            payResult: Int, payType: Int,
            failDetail: String, price: Int,
            orderId: String, source: Int,
            times: Int, action: Int
        ) {
            var picSourceType: String
            var picFromData: Int
            // Only sources 11 through 17 read mode and origin from the shared memoryCache. For
            // example, source 12 uses the cached values, while source 3 reports DEFAULT and the
            // HOME_TAB ordinal.
            if (source !in arrayOf(11, 12, 13, 14, 15, 16, 17)) {
                picSourceType = Mode.PictureMode.DEFAULT.name
                picFromData = Mode.PictureFrom.HOME_TAB.ordinal
            } else {
                picSourceType =
                    GCoreWrapper.getInstance().memoryCache.pictureMode.name
                picFromData =
                    GCoreWrapper.getInstance().memoryCache.pictureFrom.ordinal
            }
            // Only three of the arguments are logged, but the row carries all of them.
            Logger.log(
                TAG,
                "payResult = $payResult payMoney = $price payTimes = $times"
            )
            val payEvent = OpenVipProcess()
            payEvent.withLoginInfo()
                .withUserType()
                .withBindInfo()
                .withVipStatus()
                .addFiled("scan_type", picSourceType)
                .addFiled("pic_from", picFromData) //图片来源
                .addFiled("source", source) //哪个页面拉起的
                .addFiled("version", 5) //版本号
                .addFiled("pay_type", payType) //支付方式
                .addFiled("pay_result", payResult)
                .addFiled("fail_detail", failDetail)
                .addFiled("pay_money", price) //购买金额
                .addFiled("order_id", orderId)
                .addFiled("pay_times", times) //支付次数
                .addFiled("action", action).report()
        }
    }
}
