package app.share.action

import android.content.Context
import android.content.Intent
import app.util.ToastUtil
import app.wxapi.share.WXShareData
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.share.action.FileShareWechatCallback
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.cf.jgpdf.wxapi.share.WXShareType
import java.io.File

/**
 * Sends the archive's pages, as edited, to a WeChat friend: one page as a picture message
 * through the WeChat SDK; several pages at once through WeChat's own share screen, since a
 * WeChat message carries one picture.
 */
open class ArchiveShare2Wechat : ShareAction() {

    override fun share(context: Context, data: List<ResponseFileInfo>) {
        this.context = context
        val paths = data.map { GCoreWrapper.Ins.pathResolver.getEditedPath(it) }
            .filter { File(it).isFile }
        if (paths.isEmpty()) {
            showFailure(context, context.getString(R.string.share_failure))
            return
        }
        if (paths.size == 1) {
            val shareData = WXShareData(File(paths[0]).name, null)
            shareData.imagePath = paths[0]
            WXApi.api.share(WXShareType.IMAGE, WXShareTo.Friend, shareData)
            return
        }
        if (!ShareIntents.isInstalled(context, ShareIntents.PACKAGE_WECHAT)) {
            ToastUtil.show("请先安装微信")
            return
        }
        val intent = ShareIntents.files(context, paths, ShareIntents.PACKAGE_WECHAT)
        FileShareWechatCallback(context, intent ?: Intent()).invoke(intent != null)
    }
}
