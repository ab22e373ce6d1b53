package com.cf.jgpdf.share.action

import android.content.Context
import android.content.Intent
import app.share.action.ShareAction
import app.share.action.ShareIntents
import app.util.ToastUtil
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ResponseFileInfo

/**
 * Sends the archive's pages, as edited, to QQ. There is no QQ SDK in the app, so the pages go to
 * QQ's share screen as a system share intent.
 */
open class ArchiveShare2QQ : ShareAction() {

    override fun share(context: Context, data: List<ResponseFileInfo>) {
        this.context = context
        if (!ShareIntents.isInstalled(context, ShareIntents.PACKAGE_QQ)) {
            ToastUtil.show("请先安装QQ")
            return
        }
        val paths = data.map { GCoreWrapper.Ins.pathResolver.getEditedPath(it) }
        val intent = ShareIntents.files(context, paths, ShareIntents.PACKAGE_QQ)
        FileShareQQCallback(context, intent ?: Intent()).invoke(intent != null)
    }
}
