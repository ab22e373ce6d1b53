/*
 * Finishes a text share once its path arrives. A null, empty or nonexistent path shows the failure
 * message, and any other path is shared.
 */
package com.cf.jgpdf.share.action

import android.content.Context

import app.share.base.OcrTxtShareAction
import common.util.StringUtil
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper

class PerformTxtCallback(
    private val action: OcrTxtShareAction,
    private val context: Context
) : (String?) -> Unit {

    override fun invoke(path: String?) {
        // Hidden before branching so the dialog is closed on both the failure and the share path.
        action.hideLoading()

        if (path.isNullOrEmpty() || !StringUtil.fileExists(path)) {
            action.showFailure(context, "分享失败，文件不存在")
            return
        }

        GCoreWrapper.Ins.mellaZoStore.shareFile(context, path, 6)
    }
}
