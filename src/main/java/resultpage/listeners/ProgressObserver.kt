/*
 * Drives the result page from the integer values posted to the view model's progress. Success
 * plays an 800 ms rise, fade and shrink animation, and its end hands off to convertedHandle
 * through ResultAnimListener. Codes -2 to -5 set convertState to 2 and close the page, some with a
 * toast. -1 opens the VIP dialog, and 20 to 99 update the state text and bar. Branch order decides
 * which range a value falls into.
 */
package resultpage.listeners

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity
import com.cf.jgpdf.modules.talrotor.resultpage.VipDismissListener
import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView
import app.vip.dialog.VipDialogHelper
import app.util.ToastUtil

class ProgressObserver(private val activity: ResultPageActivity) : Observer<Any> {
    override fun onChanged(it: Any?) {
        val progress = it as Int
        // values of 100 and above mean the conversion is done, negative values are error codes
        if (progress >= 100) {
            activity.binding.txtConvertState.text =
                    activity.getString(R.string.converted_success)
            // Values above 100 are clamped before drawing, so 120 draws as 100.
            activity.progress = 100
            activity.binding.convertingView.setProgress(activity.progress, false)
            // The drawing flag is cleared, then invalidate requests a redraw in the final state.
            activity.binding.convertingView.drawing = false
            activity.binding.convertingView.invalidate()

            val transAnim1 = ObjectAnimator.ofFloat(
                activity.binding.convertingContainer,
                "translationY", 0f, -100f
            )
            val alphaAnim1 =
                ObjectAnimator.ofFloat(activity.binding.convertingContainer, "alpha", 1f, 0f)
            val alphaAnim2 = ObjectAnimator.ofFloat(activity.binding.convertingView, "alpha", 1f, 0f)
            val scaleXAnim = ObjectAnimator.ofFloat(activity.binding.convertingView, "scaleX", 1f, 0.5f)
            val scaleYAnim = ObjectAnimator.ofFloat(activity.binding.convertingView, "scaleY", 1f, 0.5f)
            // A fresh set is stored on the activity each time a success value arrives, replacing
            // any earlier one.
            activity.enterAnimatorSet = AnimatorSet()
            activity.enterAnimatorSet?.playTogether(
                transAnim1, alphaAnim1, alphaAnim2, scaleXAnim, scaleYAnim
            )
            activity.enterAnimatorSet?.duration = 800

            // The listener acts only on end, so convertedHandle waits for the 800 ms animation to
            // finish.
            activity.enterAnimatorSet?.addListener(ResultAnimListener(activity))
            activity.enterAnimatorSet?.start()

            // 1 marks success here, while every error branch below sets 2.
            activity.convertState = 1
        } else if (progress == -4) {
            activity.convertState = 2
            val text = activity.getString(R.string.doc_convert_fail)
            ToastUtil.show(text)
            activity.finish()
        } else if (progress == -5) {
            activity.convertState = 2
            activity.finish()
        } else if (progress == -3 || progress == -2) {
            val text =
                activity.getString(R.string.doc_convert_fail) + "[" + activity.viewModel.counter + "]"
            ToastUtil.show(text)
            activity.convertState = 2
            activity.finish()
        } else if (progress == -1) {
            // -1 is kept as the activity's progress, and VipDismissListener handles what happens
            // when the dialog closes.
            activity.progress = -1
            val titleStr = activity.getString(R.string.vip_lead_text2)
            val unlockStr = activity.getString(R.string.open_vip)
            val desc1Str = activity.getString(R.string.doc_convert_text1)
            val desc2Str = activity.getString(R.string.doc_convert_text2)
            val desc3Str = activity.getString(R.string.doc_convert_text3)
            val desc4Str = activity.getString(R.string.doc_convert_text4)
            val dlgData = VipDlgContentView.DialogInfo(
                titleStr,
                unlockStr, null, 19,
                desc1Str, desc2Str, desc3Str, desc4Str
            )
            VipDialogHelper.showVipDialog(
                activity, dlgData,
                VipDismissListener(activity)
            )
        } else if (progress >= 90) {
            activity.binding.txtConvertState.text =
                    activity.getString(R.string.doc_convert_download)
            activity.progress = progress
            activity.binding.convertingView.setProgress(activity.progress, false)
        } else if (progress >= 30) {
            activity.binding.txtConvertState.text =
                    activity.getString(R.string.doc_converting)
            // When isPdfPicConvert is true, every value from 30 to 89 moves the bar. Otherwise
            // only exactly 30 does, so 45 changes just the text.
            if (activity.viewModel.isPdfPicConvert()) {
                activity.updateProgress(progress)
            } else {
                if (progress == 30) {
                    activity.updateProgress(progress)
                }
            }
        } else if (progress >= 20) {
            // 20 to 29 follows the same rule without touching the text. Values 0 to 19, and below
            // -5, have no effect.
            if (activity.viewModel.isPdfPicConvert()) {
                activity.updateProgress(progress)
            } else {
                if (progress == 20) {
                    activity.updateProgress(progress)
                }
            }
        }
    }
}
