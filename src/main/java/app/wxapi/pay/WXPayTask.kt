package app.wxapi.pay

import com.tencent.mm.opensdk.openapi.IWXAPI
import app.util.Clock

/**
 * 微信支付任务。
 *
 * @param api 微信 OpenSDK 的 API，用于发起支付请求。
 * @param payParam 微信支付请求参数。
 * @param callback 微信支付请求回调。
 */
internal class WXPayTask(val api: IWXAPI,
                         val payJson: String,
                         val callback: WXPayCallback?) {

    /**
     * Each task draws a fresh id. The "WXPayTask_" prefix keeps pay tags apart from auth tags.
     */
    val transaction: String = "WXPayTask_${Clock.idGenerator.next()}"
}
