package com.cf.jgpdf.main.welcome

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.main.core.util.LinkTextUtil
import app.stats.MainEvent
import app.welcome.WelcomeButtonListener
import app.welcome.WelcomeDialogConfirmListener
import app.welcome.WelcomeDialogExitListener
import base.storage.KeyValueStore
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.databinding.WelcomeActivityBinding
import com.cf.jgpdf.main.MainActivity

/**
 * The older single-page welcome screen. A click on it enters the app: straight to MainActivity
 * when the privacy agreement was accepted before, else through the privacy dialog, whose agree
 * records the consent and opens MainActivity, and whose cancel closes the app's screens.
 */
class WelcomeActivity : BaseActivity() {

    private val binding by lazy {
        WelcomeActivityBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.setOnClickListener(WelcomeButtonListener(this))

        //标记Welcome页面已经打开
        WelcomeViewModel.markFirstLaunchDone()

        //埋点
        MainEvent.instance.track(4, 1, 0)
    }

    /**
     * Back and outside taps are disabled, so the user must choose agree or cancel.
     */
    private fun showPrivacyAgreementDialog() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_agreement, null, false)
        val textView = contentView.findViewById<TextView>(R.id.tv_privacy_agreement)
        textView.text = LinkTextUtil.buildLinkText(this, getString(R.string.main_read_privacy_agreement))
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = resources.getColor(android.R.color.transparent)
        val dialog = CommonDialog(this)
        dialog.setTitle(R.string.main_privacy_agreement_title)
        dialog.withContentView(contentView)
        dialog.cancelable = false
        dialog.outsideCancelable = false
        dialog.addAction(getString(R.string.common_agree), ActionType.POSITIVE, WelcomeDialogConfirmListener(this))
        dialog.addAction(getString(R.string.common_cancel), ActionType.NEGATIVE, WelcomeDialogExitListener(this))
        dialog.build().show()
    }

    companion object {

        /**
         * Enters the app from the welcome screen; consent not yet given is asked for first.
         */
        fun launchMain(activity: WelcomeActivity) {
            val kv = KeyValueStore.getInstance()
            if (kv.getBoolean("key_is_agree_privacy_agreement", false)) {
                launchMainAndFinish(activity)
            } else {
                activity.showPrivacyAgreementDialog()
            }
        }

        fun launchMainAndFinish(activity: WelcomeActivity) {
            MainActivity.launch(activity)
            activity.finish()
        }
    }
}
