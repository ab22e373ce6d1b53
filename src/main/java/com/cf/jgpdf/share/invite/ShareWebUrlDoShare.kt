/*
 * Builds a WeChat web-page share from the template's title and description, with the given bytes
 * as its thumbnail. It sends the share to builder.shareTo with builder.shareTarget, then reports
 * it.
 */
package com.cf.jgpdf.share.invite

import app.invite.InviteShare
import app.wxapi.share.WXShareData
import com.cf.jgpdf.share.invite.template.Template
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareType

class ShareWebUrlDoShare(
    private val builder: InviteShare.DefaultBuilder,
    private val template: Template,
) : (ByteArray) -> Unit {

    override fun invoke(it: ByteArray) {
        val shareData = WXShareData(template.title, template.description)
        // The link is inviteInfo's string form, and that same value is reported below.
        shareData.url = builder.inviteInfo.toString()
        shareData.thumbData = it

        WXApi.api.share(
            WXShareType.WEB_PAGE,
            builder.shareTo,
            shareData,
            builder.shareTarget
        )

        InviteShare.DefaultBuilder.reportShare(builder, template, shareData.url ?: "")
    }
}
