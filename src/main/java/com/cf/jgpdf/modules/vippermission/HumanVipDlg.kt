/*
 * Shows a dialog that the user cannot cancel. Whether the user is a yearly VIP decides its title,
 * its image and which of two buttons is visible: open a yearly membership, or contact customer
 * support. Each of the three buttons passes its own code to callBack through
 * HumanVipClickListener.
 */
package com.cf.jgpdf.modules.vippermission

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeBaseDialog
import com.cf.jgpdf.modules.talrotor.resultpage.HumanVipDlgView
import com.cf.jgpdf.user.User
import unnamed.HumanVipClickListener

class HumanVipDlg(
    context: Context,
    callBack: HumanVipDlgView.Listener,
) : AwesomeBaseDialog(context, R.style.AwesomeUI_Dialog) {
    init {
        setCancelable(false)
        HumanVipDlgView(context, null, 0).apply {
            // VIP status is read once, when the dialog is built. Later changes are not reflected
            // while this instance exists.
            val isYearVip = User.instance.isYearlyVip()
            binding.btnOpenYearVip.visibility = if (isYearVip) View.GONE else View.VISIBLE
            binding.btnContactCustomer.visibility = if (isYearVip) View.VISIBLE else View.GONE
            binding.ivTitle.setImageResource(if (isYearVip) R.drawable.vip_dlg_title_vip else R.drawable.vip_dlg_title)
            binding.tvTitle.setText(if (isYearVip) R.string.doc_convert_human_dlg_title2 else R.string.doc_convert_human_dlg_title)
            // Codes 0, 1 and 2 tell the shared listener which button was pressed.
            binding.btnOpenYearVip.setOnClickListener(HumanVipClickListener(0, callBack))
            binding.btnContactCustomer.setOnClickListener(HumanVipClickListener(1, callBack))
            binding.btnClose.setOnClickListener(HumanVipClickListener(2, callBack))
            setContentView(this)
        }
    }

    override fun show() {
        super.show()
        // The window size is set after super.show(). The width is 330 dp converted to pixels, and
        // the height wraps the content.
        window?.setLayout(DensityUtil.dp2px(330f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
