package app.wxapi.share

/**
 * 微信分享数据。
 *
 * @param title 分享的主题。
 * @param description 分享的描述。
 */
class WXShareData(var title: String?, var description: String?) {

    /**
     * All fields are optional. Each share task reads only the ones it needs.
     */
    var url: String? = null

    var thumbData: ByteArray? = null

    var imagePath: String? = null

    var filePath: String? = null

    var imageData: ByteArray? = null
}
