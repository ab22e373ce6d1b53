/*
 * Builds a WeChat webpage-share message: WXShareData.url becomes the page URL, title, description
 * and thumbData are copied unchanged, and no field is checked for null.
 */
package app.wxapi.share

import com.cf.jgpdf.wxapi.share.WXShareTask
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.util.Clock

/**
 * 微信 - 网页分享任务。
 *
 * 实现网页分享逻辑。
 *
 * @param api 微信 OpenSDK 的 API，用于发起分享请求。
 * @param shareData 分享数据。
 */
internal class WXWebpageShareTask(api: IWXAPI,
                                  shareTo: WXShareTo,
                                  private val shareData: WXShareData) : WXShareTask(api, shareTo) {

    override fun createMessage(): WXMediaMessage {
        val message = WXMediaMessage()

        // mediaObject: WXWebPageObject
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = shareData.url
        message.mediaObject = webpageObject

        // mediaMessage
        message.title = shareData.title
        message.description = shareData.description
        message.thumbData = shareData.thumbData

        return message
    }

    /**
     * The type part is web_page, so ids read wxshare_web_page_ plus the next Clock id; only the
     * wxshare_ prefix matters to WXApiEventDelegate's share routing.
     */
    override fun createTaskId(): String {
        return "wxshare_web_page_${Clock.idGenerator.next()}"
    }
}
