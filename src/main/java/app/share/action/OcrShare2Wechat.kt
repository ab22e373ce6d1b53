package app.share.action

import android.content.Context
import app.share.base.ShareOcrAction
import app.share.model.ShareOcrModel
import app.wxapi.share.WXShareData
import com.cf.jgpdf.R
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.cf.jgpdf.wxapi.share.WXShareType

/**
 * Sends a recognized text to a WeChat friend as a text message.
 */
class OcrShare2Wechat : ShareOcrAction() {

    override fun share(context: Context, data: ShareOcrModel) {
        this.context = context
        if (data.ocrText.isEmpty()) {
            showFailure(context, context.getString(R.string.share_failure))
            return
        }
        // The text task sends the title as the message text.
        WXApi.api.share(WXShareType.TEXT, WXShareTo.Friend, WXShareData(data.ocrText, data.ocrText))
    }
}
