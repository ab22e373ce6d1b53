/*
 * WeChat share callback: on success it calls receiveVipByShare on InviteVM, and on failure it
 * shows a toast.
 */
package app.invite.model

import app.util.ToastUtil
import app.wxapi.share.WXShareCallback
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.invitevip.viewmode.InviteVM

class InviteShareAction(private val viewModel: InviteVM) : WXShareCallback {
    override fun onSuccess() {
        viewModel.receiveVipByShare()
    }

    /**
     * The code and message are ignored, so every failure shows the same toast.
     */
    override fun onFailure(code: Int, errMsg: String) {
        ToastUtil.show(R.string.share_failure)
    }
}
