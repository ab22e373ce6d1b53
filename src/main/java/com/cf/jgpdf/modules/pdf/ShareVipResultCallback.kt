/*
 * Handles the VIP check before sharing: it always refreshes the activity's VIP state first, then
 * either proceeds or offers VIP. For a VIP user, it clears the current sticker, which also syncs
 * stickers into the rows, then starts derive with true and the page list's measured width.
 */
package com.cf.jgpdf.modules.pdf

import app.pdf.edit.observers.ShareClickObserver
import app.vip.dialog.VipDialogHelper
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView

class ShareVipResultCallback(
    private val observer: ShareClickObserver,
    private val vipProcessSource: Int,
) : Function1<Boolean, Unit>{
    override fun invoke(vip: Boolean) {
        val activity = observer.activity
        activity.updateVipState()
        if (vip) {
            activity.clearCurrentSticker()
            activity.viewModel.startDerive(true, activity.binding.pdfEditRoot.measuredWidth)
        } else {
            // For other users, the dialog is built from string resources and vipProcessSource. Its
            // result goes to ShareVipDlgResultCallback, which refreshes the VIP state on any
            // non-zero result.
            val title = activity.getString(R.string.pdf_edit_vip_title)
            val openVip = activity.getString(R.string.open_vip)
            val msg1 = activity.getString(R.string.pdf_edit_vip_reward1)
            val msg2 = activity.getString(R.string.pdf_edit_vip_reward2)
            val msg3 = activity.getString(R.string.pdf_edit_vip_reward3)
            val msg4 = activity.getString(R.string.pdf_edit_vip_reward4)
            val dialogInfo = VipDlgContentView.DialogInfo(title, openVip, null, vipProcessSource, msg1, msg2, msg3, msg4)
            VipDialogHelper.showVipDialog(activity, dialogInfo, ShareVipDlgResultCallback(activity))
        }
    }
}
