package app.share.action

import app.print.adapter.PrintHelper
import app.share.base.SingleFileShare
import app.wxapi.share.WXShareData
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.cf.jgpdf.wxapi.share.WXShareType
import java.io.File

/**
 * Sends one file to a WeChat friend through the WeChat SDK: a picture as a picture message, any
 * other file as a file message named after the file.
 */
class UrlShare2Wechat : SingleFileShare() {

    override fun shareFile(path: String) {
        val name = File(path).name
        val shareData = WXShareData(name, null)
        if (PrintHelper.isImageFile(path)) {
            shareData.imagePath = path
            WXApi.api.share(WXShareType.IMAGE, WXShareTo.Friend, shareData)
        } else {
            shareData.filePath = path
            WXApi.api.share(WXShareType.FILE, WXShareTo.Friend, shareData)
        }
    }
}
