/*
 * Shares the received data as an image to Moment through WXApi, passing an InviteShareAction built
 * around the view model.
 */
package com.cf.jgpdf.modules.invitevip.viewmode

import app.invite.model.InviteShareAction
import app.wxapi.share.WXShareData
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.cf.jgpdf.wxapi.share.WXShareType

class InviteVmShare2MomentCallback(private val vm:InviteVM) : (WXShareData)->Unit {
    override fun invoke(wxShareData: WXShareData) {
        WXApi.api.share(
            WXShareType.IMAGE, WXShareTo.Moment, wxShareData,
            InviteShareAction(vm)
        )
    }
}
