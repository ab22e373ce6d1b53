/*
 * Checks phone-number and SMS-code input, sends SMS codes, signs in or binds accounts by phone or
 * WeChat, and reports every outcome to the caller as an integer code. Phone sign-in and binding go
 * through the UserBehavior singleton: a BindCallback listener is installed first, then login2
 * runs. sendSmsCode stores the server response, and its type is later put into the phone login
 * request, so a code should be sent before loginByMobile or bindPhone, which otherwise pass an
 * empty type. A successful send also starts a 60-second countdown whose subscription lives in
 * timerDisposable and is disposed in onCleared.
 */
package com.cf.jgpdf.modules.login.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cloud.api.CloudAPIBuilder
import app.login.countdown.CountdownTick
import app.user.callback.BindCallback
import app.wxapi.auth.WXAuthCallback
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.login.request.SendSMSCodeReqBean
import com.cf.jgpdf.repo.cloud.bean.login.response.SendSMSCodeRespBean
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.UserBehavior
import com.cf.jgpdf.user.model.LoginType
import com.cf.jgpdf.wxapi.WXApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class LoginViewModel : ViewModel() {
    enum class LoginStatus {
        NORMAL,
        COUNTDOWN,
    }

    companion object {
        val TAG = LoginViewModel::class.java.simpleName

        /**
         * Declared as an extension in the companion, so it can set loginStatus and timerDisposable
         * on the given instance. interval(0, 1, SECONDS) fires at once and then every second, and
         * take(60) stops it after 60 ticks. Ticks are produced on the io scheduler but delivered
         * on the main thread, so the LiveData can be set directly.
         */
        fun LoginViewModel.startCountdown() {
            // Shared with the tick handler, which counts it down once per second
            val leftSeconds = Ref.LongRef()
            leftSeconds.element = 60L
            loginStatus.value = LoginStatus.COUNTDOWN
            timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(60)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CountdownTick(this, leftSeconds))
        }
    }


    /**
     * Holds the running countdown subscription, so it can be disposed when the ViewModel is
     * cleared.
     */
    var timerDisposable: Disposable? = null

    val countdown: MutableLiveData<Long> = MutableLiveData()


    private var smsCodeResponse: SendSMSCodeRespBean? = null
    val loginStatus: MutableLiveData<LoginStatus> = MutableLiveData()
    @JvmField var agreementChecked: ObservableBoolean = ObservableBoolean(false)

    /**
     * Disposing here stops further ticks from reaching this ViewModel after it is gone.
     */
    override fun onCleared() {
        super.onCleared()
        timerDisposable?.dispose()

    }

    /**
     * Codes are 0 for success, 1 for an empty phone, 3 for an empty code, 2 for a malformed phone
     * and 8 for an unchecked agreement; any other code comes from the login failure. The checks
     * run in that order, so an empty phone with an empty code reports only 1.
     */
    fun loginByMobile(phoneNum: String,
                      verificationCode: String,
                      callBack: (Int) -> Unit) {

        val phoneNumTextEmpty = TextUtils.isEmpty(phoneNum)
        if (phoneNumTextEmpty) {
            callBack(1)
            return
        }
        val verificationCodeTextEmpty = TextUtils.isEmpty(verificationCode)
        if (verificationCodeTextEmpty) {
            callBack(3)
            return
        }

        // Accepts exactly 11 digits with a leading 1. For example, "1" followed by ten digits
        // matches, while a ten-digit number or one starting with 2 fails and reports 2.
        val pattern = Pattern.compile("^[1][0-9][0-9]{9}$")
        val matches = pattern.matcher(phoneNum).matches()
        if (!matches) {
            callBack(2)
            return
        }

        if (!agreementChecked.get()) {
            callBack(8)
            return
        }

        with(UserBehavior.instance) {
            // The listener is a field on the shared singleton, so it is set before login2 to route
            // this request's result to this callBack. A later call replaces it.
            listener = object : BindCallback {
                override fun onSuccess() {
                    callBack(0)
                }

                override fun onFailure(code: Int, msg: String) {
                    callBack(code)
                }

            }
            login2(buildLoginRequest(
                    LoginType.MOBILE,
                    verificationCode,
                    phoneNum,
                    smsCodeResponse?.type ?: ""))
        }

    }


    fun loginWithWeChat(callBack: (Int) -> Unit) {
        if (!agreementChecked.get()) {
            callBack(8)
            return
        }
        // Unlike bindWechat, this first requires the agreement box (code 8). Otherwise both only
        // forward the WeChat auth result.
        WXApi.instance.login(object : WXAuthCallback {
            override fun onSuccess() {
                callBack(0)
            }

            override fun onFailure(code: Int, errMsg: String) {
                callBack(code)
            }
        })

    }

    /**
     * Codes are 0 when the server accepts, 1 for an empty phone, 2 for a malformed one, and 5 when
     * the server's ret is non-zero or the request errors. If the response has no respCommon, no
     * callback is made at all.
     */
    @SuppressLint("CheckResult")
    fun sendSmsCode(phoneNum: String, callBack: (Int) -> Unit) {
        if (TextUtils.isEmpty(phoneNum)) {
            callBack(1)
            return
        }
        val pattern = Pattern.compile("^[1][0-9][0-9]{9}$")
        val matches = pattern.matcher(phoneNum).matches()
        if (!matches) {
            callBack(2)
            return
        }
        val reqBean = SendSMSCodeReqBean(phoneNum, true)
        CloudAPIBuilder.build(reqBean).sendSMSCode(reqBean)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val respCommon = it.respCommon
                    if (respCommon != null) {
                        if (respCommon.ret == 0) {
                            // Kept for its type field, which the later login request reads.
                            this.smsCodeResponse = it
                            startCountdown()
                            callBack(0)
                        } else {
                            callBack(5)
                        }
                    }
                }, {
                    callBack(5)
                })
    }


    /**
     * Binds WeChat to the signed-in account: 0 on success, otherwise the failure code (59020001
     * when that WeChat account belongs to another user).
     */
    fun bindWechat(callBack: (Int) -> Unit) {
        WXApi.instance.login(object : WXAuthCallback {
            override fun onSuccess() {
                callBack(0)
            }

            override fun onFailure(code: Int, errMsg: String) {
                callBack(code)
            }
        })
    }

    /**
     * Sends the SMS code for binding a phone; codes as in sendSmsCode.
     */
    fun sendVerificationCode(phoneNum: String, callBack: (Int) -> Unit) {
        sendSmsCode(phoneNum, callBack)
    }

    /**
     * Binds a phone to the signed-in account with the SMS code: 0 success, 1 empty phone, 3 empty
     * code, 2 malformed phone, otherwise the server's code.
     */
    fun bindPhone(phoneNum: String, verificationCode: String, callBack: (Int) -> Unit) {
        if (TextUtils.isEmpty(phoneNum)) {
            callBack(1)
            return
        }
        if (TextUtils.isEmpty(verificationCode)) {
            callBack(3)
            return
        }
        val pattern = Pattern.compile("^[1][0-9][0-9]{9}$")
        if (!pattern.matcher(phoneNum).matches()) {
            callBack(2)
            return
        }
        // Sends the same MOBILE login request as loginByMobile, but without the agreement check.
        with(UserBehavior.instance) {
            listener = object : BindCallback {
                override fun onSuccess() {
                    callBack(0)
                }

                override fun onFailure(errCode: Int, errMsg: String) {
                    callBack(errCode)
                }
            }
            login2(buildLoginRequest(
                    LoginType.MOBILE,
                    verificationCode,
                    phoneNum,
                    smsCodeResponse?.type ?: ""))
        }
    }

    /**
     * True when both WeChat and a phone are bound, so one of them may be unbound and the account
     * still has a way to sign in.
     */
    fun loginHasBound(): Boolean {
        val loginInfo = User.instance.loginInfo ?: return false
        return loginInfo.isWeChatBound() == 1 && loginInfo.isMobileBound() == 1
    }

    fun needsBinding(): Boolean {
        // A value of 1 counts as bound; a null loginInfo counts as unbound for both.
        val isWxBound = User.instance.loginInfo?.isWeChatBound() == 1
        val isMobileBound = User.instance.loginInfo?.isMobileBound() == 1
        // True only when neither WeChat nor a phone counts as bound.
        return !isWxBound && !isMobileBound
    }

}
