/*
 * Shows a phone-and-code login screen with a WeChat alternative, binding its views to a
 * LoginViewModel obtained lazily from the activity's ViewModel store. Each button passes its input
 * to the view model and turns the integer status given to its callback into a toast, with 0
 * meaning success. On success, the static listener set by start is notified, RESULT_OK is set and
 * the screen closes; onDestroy clears that listener. A global layout listener compares the visible
 * window frame with the screen height to hide the logo when the frame shrinks.
 */
package com.cf.jgpdf.modules.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import app.common.device.DeviceUtils
import app.login.observer.LoginCodeObserver
import app.login.observer.LoginStatusObserver
import app.main.core.util.LinkTextUtil
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.common.ui.widget.TitleBar
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.databinding.LoginActivityBinding
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel

class LoginActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }
    lateinit var binding: LoginActivityBinding
    private var loadingDialog: Dialog? = null

    /**
     * Kept in a field so that onDestroy can remove the same instance; a new lambda there would not
     * match the registered one.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateLogoVisibility() }

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances: a second start replaces the
         * first caller's listener, and onDestroy of any instance nulls it.
         */
        private var listener: LoginResultListener? = null

        fun start(context: Context, listener: LoginResultListener? = null) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            this.listener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(LayoutInflater.from(this)).apply {
            viewModel = this@LoginActivity.viewModel
            titleBar.setBackIcon(View.OnClickListener { finish() })
            titleBar.setTitle(R.string.common_login)
        }
        setContentView(binding.root)
        binding.tvLoginAgreement.text = LinkTextUtil.buildLinkText(this, getString(R.string.login_agreement))
        binding.tvLoginAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLoginAgreement.highlightColor = resources.getColor(android.R.color.transparent)
        // Status 0 moves focus to the code field and reports success, 1 and 2 report an empty or
        // invalid phone number, and every other value reports a generic failure.
        binding.tvGetVerificationCode.setOnClickListener {
            viewModel.sendSmsCode(binding.etPhone.editableText.toString().trim()) {
                when (it) {
                    0 -> {
                        binding.etVerificationCode.requestFocus()
                        binding.etVerificationCode.requestFocusFromTouch()
                        ToastUtil.show(R.string.login_get_verification_code_success)
                    }
                    1 -> ToastUtil.show(R.string.login_phone_is_empty)
                    2 -> ToastUtil.show(R.string.login_invalid_phone_num)
                    else -> ToastUtil.show(R.string.login_get_verification_code_failed)
                }
            }
        }
        binding.tvForgotPassword.setOnClickListener {
            // The non-cancelable dialog is shown before the request and dismissed in the callback
            // for every status, so it stays up while the login is pending.
            showLoginDialog()
            viewModel.loginByMobile(binding.etPhone.editableText.toString().trim(), binding.etVerificationCode.editableText.toString().trim()) {
                when (it) {
                    0 -> onLoginSuccess()
                    1 -> ToastUtil.show(R.string.login_phone_is_empty)
                    2 -> ToastUtil.show(R.string.login_invalid_phone_num)
                    8 -> ToastUtil.show(R.string.login_agreement_invalid)
                    4901003 -> ToastUtil.show(R.string.login_verification_code_invalid)
                    6103501 -> ToastUtil.show(R.string.login_user_have_destroyed)
                    else -> ToastUtil.show(R.string.login_failed)
                }
                hideLoadingDialog()
            }
        }

        binding.ivClose.setOnClickListener {
            // No loading dialog is shown on this path. Statuses 8 and 6103501 share their messages
            // with the mobile login.
            viewModel.loginWithWeChat {
                when (it) {
                    0 -> onLoginSuccess()
                    8 -> ToastUtil.show(R.string.login_agreement_invalid)
                    6103501 -> ToastUtil.show(R.string.login_user_have_destroyed)
                    else -> ToastUtil.show(R.string.login_failed)
                }
            }
        }

        viewModel.countdown.observe(this, LoginCodeObserver(this))
        viewModel.loginStatus.observe(this, LoginStatusObserver(this))

        // Fires on every layout pass, including when the keyboard opens or closes, so the logo
        // state is rechecked each time.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is always initialised here, because onCreate assigns it before registering the
        // listener.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        listener = null
    }

    private fun onLoginSuccess() {
        ToastUtil.show(R.string.login_success)
        listener?.onResult(LoginResult.SUCCESS)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun hideLoadingDialog() {
        // After a successful login, finish has already run, so isFinishing is true and the dismiss
        // call is skipped.
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
        }
    }

    private fun showLoginDialog() {
        // Each call builds a new dialog and overwrites the field, so hideLoadingDialog can only
        // dismiss the latest one.
        loadingDialog = AwesomeDialog.MessageBuilder(this).apply {
            withMessage(getString(R.string.common_login))
            cancelable = false
            canceledOnTouchOutside = false
        }.build()
        loadingDialog?.show()
    }

    // Hides the logo while the visible frame is shrunk, e.g. by the soft keyboard
    private fun updateLogoVisibility() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // For example, on a 2000 px screen the threshold is 1600, so a frame bottom of 1200 with
        // the keyboard up hides the logo, and 2000 shows it again.
        if (rect.bottom < DeviceUtils.getInstance().screenHeight * 0.8f) {
            binding.ivLoginLogo.visibility = View.GONE
        } else {
            binding.ivLoginLogo.visibility = View.VISIBLE
        }
    }

    /**
     * SUCCESS is the only value, so listeners are only called on success and never on failure or
     * cancel.
     */
    enum class LoginResult {
        SUCCESS
    }

    interface LoginResultListener {
        fun onResult(result: LoginResult)
    }
}
