/*
 * Builds a WeChat text-share message in which the shared text is WXShareData.title rather than a
 * separate field; description goes on the message, and the message title is never set.
 */
package app.wxapi.share

import com.cf.jgpdf.wxapi.share.WXShareTask
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.util.Clock

/**
 * 微信 - 文本分享任务。
 *
 * 实现文本信息分享逻辑。
 *
 * @param api 微信 OpenSDK 的 API，用于发起分享请求。
 * @param shareTo 分享目标。
 * @param shareData 分享数据。
 */
internal class WXTextShareTask(api: IWXAPI,
                               shareTo: WXShareTo,
                               private val shareData: WXShareData) : WXShareTask(api, shareTo) {

    override fun createMessage(): WXMediaMessage {
        val message = WXMediaMessage()

        // mediaObject: WXTextObject
        val textObject = WXTextObject()
        textObject.text = shareData.title
        message.mediaObject = textObject

        // mediaMessage
        message.description = shareData.description

        return message
    }

    /**
     * Each call draws the next Clock id; the wxshare_ prefix lets WXApiEventDelegate route the
     * response as a share.
     */
    override fun createTaskId(): String {
        return "wxshare_text_${Clock.idGenerator.next()}"
    }
}
