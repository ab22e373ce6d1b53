/*
 * Feedback screen that collects a message and a contact field and posts them to the cloud feedback
 * endpoint. submitFeedback reads the bound views directly, so it needs onCreate to have run first.
 * A global-layout listener is registered in onCreate and removed in onDestroy. It watches the
 * visible window height and collapses the tip rows when the window shrinks.
 */
package com.cf.jgpdf.modules.setting

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.util.ToastUtil
import app.setting.FeedbackErrorConsumer
import app.setting.FeedbackResponseConsumer
import app.cloud.api.CloudAPIBuilder
import app.common.device.DeviceUtils
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.MineActivityFeedbackBinding
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.feedback.RequestFeedbackBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.FeedbackClickListener

class FeedbackActivity : BaseActivity() {

    companion object {
        @JvmField
        val TAG: String = FeedbackActivity::class.java.simpleName

        @JvmStatic
        @SuppressLint("CheckResult")
        fun submitFeedback(activity: FeedbackActivity) {
            // Both fields are trimmed before the checks, so whitespace-only input counts as empty.
            // Content is checked first, so with both fields blank only the content tip shows. The
            // scene is always "complaints".
            val requestBean = RequestFeedbackBean()
            requestBean.content = activity.binding.etFeedbackMsg.editableText.toString().trim()
            requestBean.extra = activity.binding.etFeedbackContact.editableText.toString().trim()
            requestBean.scene = "complaints"
            if (TextUtils.isEmpty(requestBean.content)) {
                ToastUtil.show(activity.getString(R.string.feed_back_content_empty_tip))
            } else if (TextUtils.isEmpty(requestBean.extra)) {
                ToastUtil.show(activity.getString(R.string.feed_back_extra_empty_tip))
            } else {
                // The request runs on CloudExecutor's executor and results come back on the main
                // thread, so the consumers can touch views.
                CloudAPIBuilder.build(requestBean).feedback(requestBean).subscribeOn(
                    Schedulers.from(
                        CloudExecutor.getExecutor()
                    )
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FeedbackResponseConsumer(activity), FeedbackErrorConsumer)
            }
        }
    }

    private lateinit var binding: MineActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MineActivityFeedbackBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.titleBar.setTitle(R.string.use_feed_back)
        binding.titleBar.setBackIcon(FeedbackClickListener(0, this))
        binding.tvFeedbackCommit.setOnClickListener(FeedbackClickListener(1, this))
        binding.tvServiceQq.setOnClickListener(FeedbackClickListener(2, this))
        // layoutListener is a property initialised at construction, before onCreate runs, so it is
        // non-null here; it reads binding only when the callback fires.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val layoutParams = binding.tvFeedbackCommit.layoutParams as ConstraintLayout.LayoutParams
            // 获取当前页面窗口的显示范围
            val windowRect = Rect()
            binding.root.getWindowVisibleDisplayFrame(windowRect)
            // A visible frame ending below 80% of screen height counts as a shrunk window. For
            // example, screenHeight 2000 gives a threshold of 1600. A bottom of 1100 hides the
            // tips and pins the commit button under the contact field, while 2000 restores the
            // tips and docks the button to the parent bottom.
            if (windowRect.bottom < DeviceUtils.getInstance().screenHeight * 0.8) {
                binding.tvFeedbackTip1.visibility = View.GONE
                binding.tvFeedbackTip2.visibility = View.GONE
                binding.tvServiceQq.visibility = View.GONE
                binding.ivArrow.visibility = View.GONE
                // Each branch sets one anchor and clears the other with UNSET, so only one
                // vertical constraint applies at a time.
                layoutParams.topToBottom = R.id.et_feedback_contact
                layoutParams.bottomToBottom = ConstraintSet.UNSET
            } else {
                binding.tvFeedbackTip1.visibility = View.VISIBLE
                binding.tvFeedbackTip2.visibility = View.VISIBLE
                binding.tvServiceQq.visibility = View.VISIBLE
                binding.ivArrow.visibility = View.VISIBLE
                layoutParams.topToBottom = ConstraintSet.UNSET
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops later layout passes from touching the views of a destroyed
        // activity.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
