/*
 * Shows the signed-in user's profile: nickname, masked phone number, WeChat binding state and
 * avatar. It also lets the user log out, bind or unbind WeChat, and bind or unbind a phone number.
 * populateViews fills the views from User.instance and wires the click handlers. Actions run
 * through LoginViewModel or through CloudAPIBuilder requests subscribed on CloudExecutor's
 * executor, and each reports an Int code where 0 means success; on success, reload fetches user
 * info again and reruns populateViews. The internal methods are not called from within this class;
 * the activity is handed to the listener objects built for the dialogs.
 */
package com.cf.jgpdf.modules.profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.cloud.api.CloudAPIBuilder
import app.image.ImageLoader
import app.base.shared.module.login.callback.SmsCodeResponseConsumer
import app.base.shared.module.login.callback.UnbindResultCallback
import app.base.shared.module.login.callback.UserInfoCallback
import app.profile.BindDialogListener
import app.profile.CancelDialogListener
import app.profile.DismissDialogListener
import app.profile.LoginStatusObserver
import app.profile.ResendCountObserver
import app.profile.SendCodeClickListener
import app.profile.UnbindWeChatListener
import app.util.ToastUtil
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.user.UnbindErrorConsumer
import app.user.UnbindSuccessConsumer
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.databinding.ProfileActivityBinding
import com.cf.jgpdf.modules.appcorewraper.ScaleType
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.repo.cloud.bean.logout.request.UnbindReqBean
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.UserBehavior
import com.cf.jgpdf.user.model.UnbindType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileActivity : BaseActivity() {
    /**
     * Assigned in onCreate before populateViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileActivityBinding

    /**
     * Created on first access and scoped to this activity through ViewModelProviders, so the
     * countdown and login status observed in showPhoneDialog live in one instance.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProviders.of(this).get(LoginViewModel::class.java) }

    /**
     * Reads User.instance on every call, so calling it again after reload shows fresh data;
     * setOnClickListener replaces the earlier listeners rather than adding more.
     */
    private fun populateViews() {
        binding.run {

            titleBar.run {
                setBackIcon(View.OnClickListener { finish() })
                setTitle(R.string.profile_title)
            }

            // The logout request is only built and handed to handleLogout; the activity finishes
            // at once without waiting for its result.
            logout.setOnClickListener {
                val behavior = UserBehavior.instance
                val reqBean = RequestBaseBean()
                val observable = CloudAPIBuilder.build(reqBean).logout(reqBean)
                        .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                behavior.handleLogout(observable, null)
                finish()
            }

            // A null basicInfo or nickname leaves the field empty.
            tvNickName.text =  User.instance.basicInfo?.nickname ?: ""

            // With no masked number, the "unbound" text is shown in its place.
            val maskMobile = User.instance.basicInfo?.maskMobile
                    ?: getString(R.string.common_have_unbind)
            tvPhoneNum.text = maskMobile


            // A value of 0 from isWeChatBound() counts as not bound; with a null loginInfo the
            // comparison is false, so the bound text is shown.
            tvWechatStatus.text = when (User.instance.loginInfo?.isWeChatBound() == 0) {
                true -> getString(R.string.common_have_unbind)
                else -> getString(R.string.common_have_bind)
            }

            val avatar = User.instance.basicInfo?.avatar
            ImageLoader.loadImageOptions(avatar, binding.ivAvatar, ScaleType.NONE, R.drawable.mine_user_avatar_default)

            // Not bound leads to binding; otherwise unbinding is offered only when loginHasBound()
            // is true, else a toast explains it cannot be unbound. A null loginInfo skips the
            // first branch.
            wechatLayout.setOnClickListener {
                val loginInfo = User.instance.loginInfo
                if (loginInfo != null && loginInfo.isWeChatBound() == 0) {
                    bindWechat()
                } else if (viewModel.loginHasBound()) {
                    showUnbindWeChatDialog()
                } else {
                    ToastUtil.show(R.string.profile_unable_unbind_account)
                }
            }
            phoneNumLayout.setOnClickListener { showPhoneDialog() }
        }
    }

    /**
     * This confirmation dialog is not stored in dialog, so the dismiss in unbindActivity's success
     * path does not touch it.
     */
    private fun showUnbindWeChatDialog() {
        val builder = CommonDialog(this)
        builder.setTitle(R.string.common_tip)
        val message = resources.getString(R.string.profile_unbind_wechat)
        builder.setMessage(message)
        builder.addAction(resources.getString(R.string.common_confirm), ActionType.POSITIVE, UnbindWeChatListener(this))
        builder.addAction(resources.getString(R.string.common_cancel), ActionType.NEGATIVE, CancelDialogListener())
        builder.build().show()
    }

    /**
     * Holds the phone dialog most recently built by showPhoneDialog; it is null until then. The
     * success paths of unbindActivity and bindPhone dismiss it.
     */
    private var dialog: Dialog? = null

    /**
     * 0 refreshes the profile; 59020001 means the WeChat account is already registered; any other
     * code shows a generic failure.
     */
    private fun bindWechat() {
        viewModel.bindWechat { result ->
            when (result) {
                0 -> {
                    reload()
                    ToastUtil.show(R.string.profile_bind_phone_success)
                }
                // account already registered elsewhere
                59020001 -> ToastUtil.show(R.string.login_wechat_have_registered)
                else -> ToastUtil.show(R.string.profile_bind_failed)
            }
        }
    }

    /**
     * code defaults to empty and is sent unchanged. Both consumers share one callback, which runs
     * on the main thread through observeOn because it shows toasts and can repopulate views.
     */
    internal fun unbindActivity(type: UnbindType, code: String = "") {
        val callBack: (Int) -> Unit = { result ->
            when (result) {
                0 -> {
                    reload()
                    ToastUtil.show(R.string.profile_unbind_success)
                    dialog?.dismiss()
                }
                else -> {
                    ToastUtil.show(R.string.profile_unbind_failed)
                }
            }
        }
        val resultCallback = UnbindResultCallback(callBack)
        // type code expected by the unbind request
        val unbindType = when (type) {
            UnbindType.Mobile -> 1
            UnbindType.WeChat -> 2
        }
        val reqBean = UnbindReqBean(unbindType, code)
        CloudAPIBuilder.build(reqBean).unbind(reqBean)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UnbindSuccessConsumer(type, resultCallback), UnbindErrorConsumer(type, resultCallback))
    }

    /**
     * When binding, the view model sends the code to the entered phone. When unbinding, the
     * request carries no phone, and a request error reports 5, which leads to the generic failure
     * toast.
     */
    internal fun getVerificationCode(bind: Boolean, phone: String) {
        if (bind) {
            viewModel.sendVerificationCode(phone) { result -> onGetVerificationCodeResult(result) }
        } else {
            val callBack: (Int) -> Unit = { result -> onGetVerificationCodeResult(result) }
            val reqBean = RequestBaseBean()
            CloudAPIBuilder.build(reqBean).sendUnbindSMSCode(reqBean)
                    .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SmsCodeResponseConsumer(viewModel, callBack), { callBack(5) })
        }
    }

    /**
     * Codes 1 and 2 are input errors, and every code other than 0, 1 and 2 shows the failure
     * message.
     */
    private fun onGetVerificationCodeResult(result: Int) {
        when (result) {
            0 -> ToastUtil.show(R.string.login_get_verification_code_success)
            1 -> ToastUtil.show(R.string.login_phone_is_empty)
            2 -> ToastUtil.show(R.string.login_invalid_phone_num)
            else -> ToastUtil.show(R.string.login_get_verification_code_failed)
        }
    }

    /**
     * Input is trimmed before validation. Codes 1 to 3 are input errors, 59020001 means the phone
     * is already registered, and 0 refreshes the profile and closes the dialog.
     */
    internal fun bindPhone(phoneEt: EditText, verificationCodeEt: EditText) {
        val phone = phoneEt.editableText.toString().trim()
        val code = verificationCodeEt.editableText.toString().trim()
        viewModel.bindPhone(phone, code) { result ->
            when (result) {
                0 -> {
                    reload()
                    ToastUtil.show(R.string.profile_bind_phone_success)
                    dialog?.dismiss()
                }
                1 -> ToastUtil.show(R.string.login_phone_is_empty)
                2 -> ToastUtil.show(R.string.login_invalid_phone_num)
                3 -> ToastUtil.show(R.string.login_verification_code_empty)
                // account already registered elsewhere
                59020001 -> ToastUtil.show(R.string.login_phone_have_registered)
                else -> ToastUtil.show(R.string.profile_bind_failed)
            }
        }
    }

    private fun showPhoneDialog() {

        val bind: Boolean
        val loginInfo = User.instance.loginInfo
        // bind is true only when isMobileBound() returns 0; a null loginInfo yields false, which
        // selects unbind mode.
        bind = loginInfo?.isMobileBound() == 0

        // Unbinding is refused, and no dialog opens, unless loginHasBound() is true.
        if (!bind && !viewModel.loginHasBound()) {
            ToastUtil.show(R.string.profile_unable_unbind_account)
            return
        }


        val contentView = View.inflate(this, R.layout.profile_dialog_control_phone_num, null)
        val phoneEt = contentView.findViewById<EditText>(R.id.et_phone)
        val verificationCodeEt = contentView.findViewById<EditText>(R.id.et_verification_code)
        contentView.findViewById<TextView>(R.id.tv_get_verification_code)
                .setOnClickListener(SendCodeClickListener(this, bind, phoneEt))

        // In unbind mode the masked number is prefilled and cannot be focused by touch, so the
        // user cannot edit it.
        if (!bind) {
            val maskMobile = User.instance.basicInfo?.maskMobile
            phoneEt.setText(maskMobile)
            phoneEt.isFocusableInTouchMode = false
        }

        val tvGetVerificationCode = contentView.findViewById<TextView>(R.id.tv_get_verification_code)

        // Removing the old observers first keeps repeated openings from stacking observers that
        // point at TextViews from earlier inflated layouts.
        viewModel.countdown.removeObservers(this)
        viewModel.loginStatus.removeObservers(this)
        viewModel.countdown.observe(this, ResendCountObserver(this, tvGetVerificationCode))
        viewModel.loginStatus.observe(this, LoginStatusObserver(this, tvGetVerificationCode))

        val builder = AwesomeDialog.ContentViewBuilder(this)
        builder.setTitle(if (bind) R.string.profile_bind_phone else R.string.profile_unbind_phone)
        builder.withContentView(contentView)
        // With both flags false, the dialog closes only through its actions or the dismiss call in
        // a success path.
        builder.outsideCancelable = false
        builder.cancelable = false
        builder.addAction(resources.getString(R.string.common_confirm), ActionType.POSITIVE, BindDialogListener(this, bind, phoneEt, verificationCodeEt))
        builder.addAction(resources.getString(R.string.common_cancel), ActionType.NEGATIVE, DismissDialogListener())
        // Stored so that bindPhone and unbindActivity can dismiss it once they succeed.
        dialog = builder.build()
        dialog?.show()
    }

    /**
     * Only a result of 0 repopulates the screen; any other result leaves the current values shown.
     */
    private fun reload() {
        val callBack: (Int) -> Unit = { result ->
            if (result == 0) {
                populateViews()
            }
        }
        UserBehavior.instance.fetchUserInfo(UserInfoCallback(callBack))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before populateViews, which reads binding.
        binding = ProfileActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        populateViews()
    }

    companion object {
        private val TAG: String = ProfileActivity::class.java.simpleName
    }
}
