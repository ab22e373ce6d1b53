package app.wxapi.pay

import com.cf.jgpdf.wxapi.pay.WXPayResultCode

/**
 * 微信支付回调。
 */
interface WXPayCallback {

    /**
     * 支付成功。
     */
    fun onSuccess()

    /**
     * 支付失败。
     *
     * @param code 失败状态码。
     */
    fun onFailure(code: WXPayResultCode)

    /**
     * 取消支付。
     */
    fun onCancel()
}
