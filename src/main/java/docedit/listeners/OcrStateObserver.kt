/*
 * Turns each OCR state from the document view model into UI. START shows a progress dialog that
 * cannot be cancelled and stores it on the fragment. SUCCESS and FAIL close that dialog and report
 * the outcome. The selection-check states show a toast. SUCCESS and FAIL both set the state to
 * NORMAL, which this observer ignores, so a later delivery of that value does nothing.
 */
package docedit.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import app.util.ToastUtil
import app.vip.dialog.VipDialogHelper
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView
import com.cf.jgpdf.modules.docedit.DocumentFragment
import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel
import com.cf.jgpdf.modules.login.LoginActivity

class OcrStateObserver(val viewModel: DocumentViewModel,val fragment: DocumentFragment) : Observer<DocumentViewModel.OcrState?> {

    override fun onChanged(state: DocumentViewModel.OcrState?) {
        // A null state is dropped, so the when below only handles real states.
        state ?: return
        when (state) {
            DocumentViewModel.OcrState.START -> {
                // A list with more than one item picks the batch wording: a size of 3 gives the
                // batch tip, and a size of 1 gives the single tip.
                val resId = if (fragment.docViewModel.actualOperateList.size > 1) {
                    R.string.batch_ocr_loading_tip
                } else {
                    R.string.ocr_loading_tip
                }
                val tip = fragment.getString(resId)
                val dialog = AwesomeDialog.MessageBuilder(fragment.requireActivity())
                // The dialog is marked non-cancelable, including for outside touches; the SUCCESS
                // and FAIL branches are where it gets dismissed.
                dialog.cancelable = false
                dialog.canceledOnTouchOutside = false
                dialog.withMessage(tip)
                // The built dialog is kept on the fragment so that the SUCCESS and FAIL branches
                // can dismiss it later.
                fragment.awesomeDialog = dialog.build().apply { show() }
            }
            DocumentViewModel.OcrState.SUCCESS -> {
                // Checking isShowing first skips a dialog that is absent or already closed.
                if (fragment.awesomeDialog?.isShowing == true) {
                    fragment.awesomeDialog?.dismiss()
                }
                fragment.openOcrResult()
                // maxOperateCount is shown as the number of failed images: a value of 2 produces a
                // toast naming 2 failures. It is then reset to 0 so the count does not carry over.
                if (viewModel.maxOperateCount > 0) {
                    Toast.makeText(fragment.requireContext(), "${viewModel.maxOperateCount}张图片识别失败，请重试", Toast.LENGTH_SHORT).show()
                    viewModel.maxOperateCount = 0
                }
                viewModel.setOcrState(DocumentViewModel.OcrState.NORMAL)
            }
            DocumentViewModel.OcrState.FAIL -> {
                if (fragment.awesomeDialog?.isShowing == true) {
                    fragment.awesomeDialog?.dismiss()
                }
                // 按服务端返回的错误码提示
                when (fragment.docViewModel.operateCount) {
                    // Both codes show the VIP dialog with the out-of-uses message.
                    60012002, 60012004 -> {
                        VipDialogHelper.showVipDialog(
                            fragment.requireContext(),
                            VipDlgContentView.DialogInfo(
                                fragment.getString(R.string.ocr_use_out_of_tip),
                                fragment.getString(R.string.open_vip),
                                null,
                                22
                            )
                        )
                    }
                    // This code shows the need-login toast and opens the login screen.
                    60012005 -> {
                        ToastUtil.showToast(R.string.common_need_login_tip)
                        LoginActivity.start(fragment.requireContext())
                    }
                    else -> {
                        // Code 60012003 gets the VIP-times-over text; any other code falls back to
                        // the general OCR failure text.
                        fragment.showToast(if(fragment.docViewModel.operateCount == 60012003) {
                            R.string.vip_times_over_tip
                        } else {
                            R.string.ocr_fail_tip
                        })

                    }
                }
                fragment.docViewModel.setOcrState(DocumentViewModel.OcrState.NORMAL)
            }
            // The three checks below only show a toast and, unlike SUCCESS and FAIL, leave the
            // state unchanged.
            DocumentViewModel.OcrState.NO_PIC -> {
                fragment.showToast(R.string.select_pic_tip)
            }
            DocumentViewModel.OcrState.NUM_OVER_FIVE -> {
                fragment.showToast(R.string.select_pic_over_5)
            }
            DocumentViewModel.OcrState.NUM_OVER_TWENTY -> {
                fragment.showToast(R.string.select_pic_over_20)
            }
            // NORMAL is the idle state the other branches return to, so nothing happens here.
            DocumentViewModel.OcrState.NORMAL -> {
            }
        }
    }
}
