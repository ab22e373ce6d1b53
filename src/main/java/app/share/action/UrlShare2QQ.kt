package app.share.action

import android.content.Intent
import app.share.base.SingleFileShare
import app.util.ToastUtil
import com.cf.jgpdf.share.action.FileShareQQCallback

/**
 * Sends one file to QQ. There is no QQ SDK in the app, so the file goes to QQ's share screen as a
 * system share intent.
 */
class UrlShare2QQ : SingleFileShare() {

    override fun shareFile(path: String) {
        if (!ShareIntents.isInstalled(context, ShareIntents.PACKAGE_QQ)) {
            ToastUtil.show("请先安装QQ")
            return
        }
        val intent = ShareIntents.files(context, listOf(path), ShareIntents.PACKAGE_QQ)
        FileShareQQCallback(context, intent ?: Intent()).invoke(intent != null)
    }
}
