/*
 * Builds a WeChat music-share message: WXShareData.url becomes the music URL, and title,
 * description and thumbData are copied as they are with no checks, so null fields stay null.
 */
package app.wxapi.share

import com.cf.jgpdf.wxapi.share.WXShareTask
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.util.Clock

/**
 * 微信 - 音乐分享任务。
 *
 * 实现音乐分享逻辑。
 *
 * @param api 微信 OpenSDK 的 API，用于发起分享请求。
 * @param shareData 分享数据。
 */
internal class WXMusicShareTask(api: IWXAPI,
                                shareTo: WXShareTo,
                                private val shareData: WXShareData) : WXShareTask(api, shareTo) {

    override fun createMessage(): WXMediaMessage {
        val message = WXMediaMessage()

        // mediaObject: WXMusicObject
        val musicObject = WXMusicObject()
        musicObject.musicUrl = shareData.url
        message.mediaObject = musicObject

        // mediaMessage
        message.title = shareData.title
        message.description = shareData.description
        message.thumbData = shareData.thumbData

        return message
    }

    /**
     * Ids such as wxshare_music_ plus the next Clock id start with the wxshare_ prefix that
     * WXApiEventDelegate uses to recognise share responses.
     */
    override fun createTaskId(): String {
        return "wxshare_music_${Clock.idGenerator.next()}"
    }
}
