package com.cf.jgpdf.share.action

import android.content.Context
import app.share.action.ShareIntents
import app.share.base.ShareOcrAction
import app.share.model.ShareOcrModel
import app.util.ToastUtil
import com.cf.jgpdf.R

/**
 * Sends a text to QQ. There is no QQ SDK in the app, so the text goes to QQ's share screen as a
 * system share intent.
 */
class OCRShare2QQ : ShareOcrAction() {

    override fun share(context: Context, data: ShareOcrModel) {
        this.context = context
        if (data.ocrText.isEmpty()) {
            showFailure(context, context.getString(R.string.share_failure))
            return
        }
        if (!ShareIntents.isInstalled(context, ShareIntents.PACKAGE_QQ)) {
            ToastUtil.show("请先安装QQ")
            return
        }
        FileShareQQCallback(context, ShareIntents.text(context, data.ocrText, ShareIntents.PACKAGE_QQ)).invoke(true)
    }
}
