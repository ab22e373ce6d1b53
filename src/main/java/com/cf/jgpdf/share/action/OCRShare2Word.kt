/*
 * Shares an OCR result as a Word file. It shows a wait dialog, asks for the Word path of
 * data.fileId, and hides the dialog once the path arrives. Only an existing file is handed to
 * shareFile.
 */
package com.cf.jgpdf.share.action

import android.content.Context

import app.share.base.ShareOcrAction
import app.share.model.ShareOcrModel
import common.util.StringUtil
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper

class OCRShare2Word : ShareOcrAction() {

    override fun share(context: Context, data: ShareOcrModel) {
        showLoading(context, "请稍候...")
        obtainWordFilePath(data.fileId, ObtainWordFilePathCallback { path ->
            hideLoading()
            // A null, empty or missing file reports failure and returns before any share is
            // attempted.
            if (path.isNullOrEmpty() || !StringUtil.fileExists(path)) {
                showFailure(context, "分享失败，文件不存在")
                return@ObtainWordFilePathCallback
            }

            GCoreWrapper.Ins.mellaZoStore.shareFile(context, path, 5)
        })
    }
}
