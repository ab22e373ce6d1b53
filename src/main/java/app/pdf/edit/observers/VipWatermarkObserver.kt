/*
 * Handles the watermark request. It first records derive event 5. A VIP user then gets the default
 * login dialog in mode 1. Anyone else gets a VIP prompt with the watermark tip and the
 * positive-button text, whose result goes to VipDlgResultCallback.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import app.common.util.CommonUtils
import app.vip.dialog.VipDialogHelper
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView
import com.cf.jgpdf.modules.pdf.PdfEditActivity
import com.cf.jgpdf.modules.pdf.VipDlgResultCallback
import com.cf.jgpdf.user.User

class VipWatermarkObserver(
    private val activity: PdfEditActivity
) : Observer<Any?> {

    override fun onChanged(p: Any?) {
        // The derive call runs for every user, before the VIP check.
        activity.viewModel.derive(5)
        val pdfEditActivity = activity
        if (User.instance.isVip) {
            CommonUtils.showLoginDialogDefault(pdfEditActivity, null, 1)
        } else {
            // The dialog has no third text, and its last field is 10.
            VipDialogHelper.showDialog(
                pdfEditActivity,
                VipDlgContentView.DialogInfo(
                    pdfEditActivity.getString(R.string.vip_pdf_watermark_tip),
                    pdfEditActivity.getString(R.string.vip_pdf_watermark_positive),
                    null,
                    10
                ),
                VipDlgResultCallback(pdfEditActivity)
            )
        }
    }
}
