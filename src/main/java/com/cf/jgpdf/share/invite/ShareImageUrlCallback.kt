/*
 * Shares downloaded image bytes to WeChat as an image, using the template's title and description,
 * to builder.shareTo. It then reports the share through InviteShare.DefaultBuilder.reportShare.
 */
package com.cf.jgpdf.share.invite

import app.invite.InviteShare
import app.util.ToastUtil
import app.wxapi.share.WXShareData
import com.cf.jgpdf.R
import com.cf.jgpdf.share.invite.template.Template
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareType

class ShareImageUrlCallback(
    private val builder: InviteShare.DefaultBuilder,
    private val template: Template,
) : (Boolean, ByteArray) -> Unit {

    override fun invoke(success: Boolean, data: ByteArray) {
        if (!success) {
            // The message is read from the builder's context resources.
            ToastUtil.show(builder.context.resources.getString(R.string.share_failure))
        }

        val shareData = WXShareData(template.title, template.description)
        shareData.imageData = data
        WXApi.api.share(WXShareType.IMAGE, builder.shareTo, shareData)

        // No link is attached to an image share, so an empty string is reported as the URL.
        InviteShare.DefaultBuilder.reportShare(builder, template, "")
    }
}
