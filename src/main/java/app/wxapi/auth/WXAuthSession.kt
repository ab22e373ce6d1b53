package app.wxapi.auth

import com.tencent.mm.opensdk.openapi.IWXAPI
import app.util.Clock

/**
 * @param api 微信 OpenSDK 的 API，用于发起授权请求。
 */
internal class WXAuthSession(val api: IWXAPI) {

    /**
     * Each instance draws a fresh id, so tags differ between sessions.
     */
    val sessionTag: String = "WXAuthTask_${Clock.idGenerator.next()}"
}
