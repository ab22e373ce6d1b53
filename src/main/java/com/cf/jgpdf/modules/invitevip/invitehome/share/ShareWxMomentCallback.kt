/*
 * Dismisses the owner's loading dialog, then shares the received data as an image to Moment
 * through WXApi, passing no extra action.
 */
package com.cf.jgpdf.modules.invitevip.invitehome.share

import app.invite.home.share.InviteFriendShare
import app.wxapi.share.WXShareData
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.cf.jgpdf.wxapi.share.WXShareType

class ShareWxMomentCallback(private val owner:InviteFriendShare) :Function1<WXShareData,Unit>{
    override fun invoke(wxMode: WXShareData) {
        owner.loadDialog.dismiss()
        WXApi.api.share(WXShareType.IMAGE, WXShareTo.Moment,wxMode)
    }
}
