/*
 * Shows the swipeable welcome pages under a transparent status bar. Each time the last page is
 * selected, it shows a privacy dialog that back presses and outside taps cannot dismiss. Agreeing
 * stores consent, opens the main screen and closes this one. Cancelling only closes this screen.
 * The first-launch flag is cleared in onCreate as soon as the pages show, before the user makes
 * any choice in the dialog.
 */
package com.cf.jgpdf.main.welcome

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import app.stats.MainEvent
import app.main.core.util.LinkTextUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.databinding.WelcomeActivityNewBinding
import com.cf.jgpdf.main.MainActivity

class WelcomeActivityNew : BaseActivity() {

    //视图
    private val binding by lazy {
        WelcomeActivityNewBinding.inflate(LayoutInflater.from(this))
    }
    private val adapter by lazy {
        WelcomeAdapter()
    }

    @SuppressLint("ObsoleteSdkInt", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        //初始化状态栏
        val window = window
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // LAYOUT_FULLSCREEN lets content draw under the now transparent status bar. LAYOUT_STABLE
        // keeps the reported insets the same when system bars show or hide.
        var option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = option
        (window.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)?.apply {
            if (Build.VERSION.SDK_INT >= 26) {
                fitsSystemWindows = false
            } else {
                ViewCompat.setFitsSystemWindows(this, false)
            }
            ViewCompat.requestApplyInsets(this)
        }

        //设置布局
        setContentView(binding.root)

        //启动页适配
        binding.viewPager.apply {
            adapter = this@WelcomeActivityNew.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // 滑到最后一页时弹出隐私协议
                    if (this@WelcomeActivityNew.adapter.itemCount - 1 == position) {
                        showPrivacyAgreementDialog()
                    }
                }
            })
        }

        //页面指示器
        binding.indicator.bindViewPager2(binding.viewPager)

        //标记Welcome页面已经打开
        WelcomeViewModel.markFirstLaunchDone()

        //埋点
        MainEvent.factory.sendPageImpressionEvent(4, 1, 0)
    }

    private fun showPrivacyAgreementDialog() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_agreement, null, false)
        val textView = contentView.findViewById<TextView>(R.id.tv_privacy_agreement)
        // Both lookups find the same TextView. The link text needs LinkMovementMethod to make its
        // spans clickable, and the transparent highlight hides the tap highlight.
        contentView.findViewById<TextView>(R.id.tv_privacy_agreement).text =
            LinkTextUtil.buildLinkText(this, getString(R.string.main_read_privacy_agreement))
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = resources.getColor(android.R.color.transparent)
        val builder = AwesomeDialog.ContentViewBuilder(this)
        builder.setTitle(R.string.main_privacy_agreement_title)
        builder.withContentView(contentView)
        // Both flags are off, so the user must press one of the two actions to leave the dialog.
        builder.cancelable = false
        builder.outsideCancelable = false
        builder.addAction(resources.getString(R.string.common_agree), ActionType.POSITIVE) {
            // Consent is stored before the main screen opens.
            WelcomeViewModel.markPrivacyAgreed()
            launchMainAndFinish()
        }
        builder.addAction(resources.getString(R.string.common_cancel), ActionType.NEGATIVE) {
            finish()
        }
        builder.build().show()
    }

    private fun launchMainAndFinish() {
        MainActivity.launch(this)
        finish()
    }

    companion object {
        private val TAG = WelcomeActivityNew::class.java.simpleName

        /**
         * Opens the main screen and closes the welcome pages, as the privacy dialog's agree does.
         */
        fun launchMainAndFinish(activity: WelcomeActivityNew) {
            activity.launchMainAndFinish()
        }
    }
}
