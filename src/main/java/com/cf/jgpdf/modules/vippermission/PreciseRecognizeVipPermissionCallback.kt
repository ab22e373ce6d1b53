/*
 * Acts as the function that receives a PermissionResponse, and builds a bottom sheet offering
 * precise recognition. The title and buttons depend on whether the user is a VIP and whether
 * remainCount is above zero. Button clicks go to PreciseVipClickListener and
 * VipDialogCloseListener, which share one VipDialogCallback. That callback holds the holder, the
 * activity, checkResult and a reference to the sheet, which is filled in only after the callback
 * is created.
 */
package com.cf.jgpdf.modules.vippermission

import android.app.Activity
import android.view.View
import app.ui.vip.VipDialogCloseListener
import app.vip.dialog.VipDialogCallback
import app.vip.dialog.VipDialogHolder
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.commdialog.PreciseRecognizeVipDlgView
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.user.User
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import unnamed.PreciseVipClickListener

class PreciseRecognizeVipPermissionCallback(
    private val holder: VipDialogHolder,
    private val activity: Activity,
    private val checkResult: (Boolean) -> Unit,
) :
    (PermissionResponse?) -> Unit {
    override fun invoke(dailyLimit: PermissionResponse?) {
        // A null response, or an activity that is finishing or destroyed, means no sheet is shown.
        if (dailyLimit == null) return
        val isVip = User.instance.isVip()
        val countLimit = dailyLimit.remainCount
        val hasLimit = countLimit > 0
        if (activity.isDestroyed || activity.isFinishing) return
        // The reference starts empty and is handed to VipDialogCallback before the sheet exists.
        // The sheet is stored in it later, when it is created.
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog?>().apply { element = null }
        val vipDialogCallback = VipDialogCallback(holder, activity, bottomDialog, checkResult)
        val sheetView = PreciseRecognizeVipDlgView(activity, null, 0)
        // Four possible titles. Example: a non-VIP user with remainCount 3 gets title1 formatted
        // with 3, and a VIP user with 0 gets title4.
        val title = if (isVip) {
            if (hasLimit) {
                sheetView.context.getString(R.string.vip_dlg_precise_title3).format(countLimit)
            } else {
                sheetView.context.getString(R.string.vip_dlg_precise_title4)
            }
        } else {
            if (hasLimit) {
                sheetView.context.getString(R.string.vip_dlg_precise_title1).format(countLimit)
            } else {
                sheetView.context.getString(R.string.vip_dlg_precise_title2)
            }
        }
        sheetView.binding.txtVipTip.text = title
        // The year-member exclusive note appears only when no uses remain.
        sheetView.binding.txtYearMemberExclusive.visibility =
            if (hasLimit) View.GONE else View.VISIBLE
        sheetView.binding.btnPositive.setOnClickListener(
            PreciseVipClickListener(
                0,
                vipDialogCallback,
                hasLimit
            )
        )
        sheetView.binding.btnYearMember.setOnClickListener(
            PreciseVipClickListener(
                1,
                vipDialogCallback,
                isVip
            )
        )
        sheetView.binding.btnClose.setOnClickListener(VipDialogCloseListener(vipDialogCallback))
        // The quick-recognize button is shown only to VIP users.
        sheetView.binding.btnQuickRecognize.visibility = if (isVip) View.VISIBLE else View.GONE
        val string = sheetView.context.getString(R.string.vip_dlg_cloud_precise)
        if (countLimit > 0) {
            // Example: with countLimit 2 the button reads the cloud-precise text followed by
            // "（剩余2次）". With 0 it keeps its layout text.
            sheetView.binding.btnPositive.text = string + String.format("（剩余${countLimit}次）")
        }
        bottomDialog.element =
            BottomSheetDialog(activity, R.style.AwesomeUI_BSDialog_TransparentModal).apply {
                setContentView(sheetView)
                // Touching outside the sheet does not dismiss it.
                setCanceledOnTouchOutside(false)
            }
        bottomDialog.element?.show()
    }
}
