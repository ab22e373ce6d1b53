/*
 * Handles the response to a feedback submission.
 */
package app.setting

import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.setting.FeedbackActivity
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

class FeedbackResponseConsumer(
    private val activity: FeedbackActivity
) : Consumer<Any> {
    override fun accept(t: Any) {
        val bean = t as ResponseBaseBean
        val respCommon = bean.respCommon
        // Success requires a non-null common response with ret 0. In that case it shows the
        // success toast and closes the screen. A missing respCommon or any other ret shows the
        // failure toast and leaves the screen open.
        if (respCommon != null && respCommon.ret == 0) {
            ToastUtil.showToast(R.string.mine_feedback_success)
            activity.finish()
        } else {
            ToastUtil.showToast(R.string.mine_feedback_failed)
        }
    }
}
