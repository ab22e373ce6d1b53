/*
 * Handles errors from feedback submission. It casts the value to Throwable, shows the failure
 * toast, and logs the error under the feedback activity's tag.
 */
package app.setting

import app.util.Logger
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.setting.FeedbackActivity
import io.reactivex.functions.Consumer

object FeedbackErrorConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        val throwable = t as Throwable
        ToastUtil.showToast(R.string.mine_feedback_failed)
        Logger.d(FeedbackActivity.TAG, "summit error = $throwable")
    }
}
