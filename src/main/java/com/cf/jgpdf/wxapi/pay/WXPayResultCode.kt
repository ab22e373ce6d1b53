package com.cf.jgpdf.wxapi.pay

/**
 * 支付结果码
 */
enum class WXPayResultCode(val value: Int) {
    /**
     * 用户取消
     */
    WX_CANCELED(-2),

    /**
     * 错误
     */
    WX_ERROR(-1),

    /**
     * 成功
     */
    WX_SUCCESS(0),

    /**
     * 此平台不支持支付
     */
    WX_UNSUPPORTED(1),

    /**
     * 参数无效
     */
    INVALID_PARAMS(2)
}
