/*
 * Runs the app's sign-in flows against the cloud API through one shared instance. These are a
 * silent login that reuses the stored uid/token or else fetches tourist credentials, an account
 * bind for phone or WeChat codes, a reload of user and VIP info, and logout-style requests that
 * clear the local account and start a new tourist login. Each flow is an RxJava chain: network
 * calls run on the cloud executor or io threads, and results are handled on the main thread. Login
 * and bind answers meet in handleLoginResult, which stores the account in User, and
 * onLoginFinished, which tells the one-shot listener, then the registered observers, before
 * resetting loginState to IDLE.
 */
package com.cf.jgpdf.user

import android.annotation.SuppressLint
import app.cloud.api.CloudAPIBuilder
import app.cloud.api.CloudRequests
import app.stats.VipStatusEvent
import app.user.FetchVipAfterLogin
import app.user.callback.AccountBindCallback
import app.user.callback.BindCallback
import app.util.Logger
import com.cf.jgpdf.ocpa.OcpaReport
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import com.cf.jgpdf.repo.cloud.bean.login.request.LoginRequestBean
import com.cf.jgpdf.repo.cloud.bean.login.request.Mobile
import com.cf.jgpdf.repo.cloud.bean.login.request.Wx
import com.cf.jgpdf.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.jgpdf.repo.cloud.bean.vip.response.VipInfoResp
import com.cf.jgpdf.user.model.LoginState
import com.cf.jgpdf.user.model.LoginType
import com.cf.jgpdf.user.model.VipInfo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class UserBehavior {
    /**
     * IDLE until a login2 or bindAccount chain is subscribed, then LOGINING until onLoginFinished.
     * Only login2(listener) reads it, so bindAccount can start while another flow is still
     * running.
     */
    var loginState: LoginState = LoginState.IDLE
    /**
     * Set by login2(listener) or through bindCallback and cleared by onLoginFinished, so a
     * listener hears about one finished flow and is then dropped.
     */
    var listener: BindCallback? = null

    /**
     * The listener under the name the WeChat callback sets it by.
     */
    var bindCallback: BindCallback?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * Told about every finished login or bind, after the listener of that flow.
     */
    private val stateObservers = ArrayList<AccountBindCallback>()

    companion object {
        private const val TAG = "UserBehavior"

        // Renaming the Java getter avoids a clash between the property's generated getInstance()
        // and the @JvmStatic getInstance() function below.
        @get:JvmName("instanceValue")
        val instance: UserBehavior by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserBehavior()
        }

        // Java callers use UserBehavior.getInstance(). The lazy delegate creates the single object
        // once, under a lock, on first access through either name.
        @JvmStatic
        fun getInstance(): UserBehavior = instance
    }

    fun login2(listener: BindCallback?) {
        // Only IDLE lets a new login start. For example, a second call while the first request is
        // in flight returns here, and its listener is never called.
        val isCompleted = loginState == LoginState.IDLE
        if (!isCompleted) {
            Logger.d(TAG, "another user login task executing, ignore...")
            return
        }
        // Stored before any request so that handleLoginResult and onLoginFinished, which read this
        // field, report to this caller. A null listener still runs the flow, and then only state
        // observers are told.
        this.listener = listener

        // 如果本地保存过临时用户信息，使用匿名用户进行快捷登录
        val loginInfo = User.instance.loginInfo
        // uid and token must both be non-blank for the fast path. Any missing value falls back to
        // a tourist login that fetches new ones.
        if (loginInfo != null && !loginInfo.uid.isNullOrBlank() && !loginInfo.token.isNullOrBlank()) {
            val requestBean = buildLoginRequest(LoginType.FAST)
            // A captured local, written in doOnNext and read in the error lambda; both run on the
            // main thread.
            var answered = false
            // FastLoginSuccessConsumer hands the answer to handleLoginResult, which stores the
            // account and ends the flow through onLoginFinished before the VIP request starts.
            val single = CloudAPIBuilder.build(requestBean).login(requestBean).subscribeOn(Schedulers.from(CloudExecutor.getExecutor())).observeOn(AndroidSchedulers.mainThread()).doOnNext(FastLoginSuccessConsumer(this)).doOnNext { answered = true }
            // handleLoginResult runs in doOnNext before this flatMap, so the listener is told
            // about success before the VIP info arrives. A failure in the login call ends in
            // FastLoginErrorConsumer; a VIP fetch failure after the login was answered is only logged.
            single.observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(FetchVipAfterLogin).observeOn(AndroidSchedulers.mainThread()).subscribe(VipInfoConsumer(this), { throwable: Throwable ->
                if (!answered) FastLoginErrorConsumer(this).accept(throwable) else Logger.e(TAG, "failed to fetch vip info after login: " + throwable.message)
            })
            // Assigned after subscribing. Results come through the main-thread scheduler, so when
            // login2 runs on the main thread this value is in place before onLoginFinished resets
            // it to IDLE.
            loginState = LoginState.LOGINING
        } else {
            // 如果用户本地之前没有登录过，则进行游客登录拉取Uid/Token
            CloudRequests.touristLogin2(buildLoginRequest(LoginType.TOURIST))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(TouristLoginSuccessConsumer(this), TouristLoginErrorConsumer(this))
            // The tourist answer also goes through handleLoginResult. A transport error ends the
            // flow as ret -1 with the exception message.
            loginState = LoginState.LOGINING
        }
    }

    /**
     * Signs in with an account (phone code or WeChat code): the request binds it to the tourist of
     * this device, or signs in to the account that already owns it. The result goes to the
     * listener set before this call.
     */
    fun login2(request: LoginRequestBean) {
        bindAccount(request)
    }

    /**
     * The account sign-in under the name the WeChat callback uses; see login2(request).
     */
    fun requestLogin(request: LoginRequestBean) {
        login2(request)
    }

    /**
     * The code becomes h5code, so for WECHAT it is the authorization code and for MOBILE the
     * mobile code, with phone and mobile type left empty.
     */
    fun createLoginParams(type: LoginType, code: String): LoginRequestBean {
        return buildLoginRequest(type, code)
    }

    /**
     * Called once a sign-in finished: reloads the account and its VIP state from the server, so
     * the bound account's data replaces what the tourist had.
     */
    fun requestAccountBind(listener: AccountBindCallback?) {
        fetchVipInfo(listener)
    }

    /**
     * Reloads the account (user/get_info) and then its VIP info.
     */
    fun fetchUserInfo(listener: AccountBindCallback?) {
        fetchVipInfo(listener)
    }

    /**
     * Logout: the local account is cleared and a new tourist login follows, whatever the answer.
     */
    fun handleLogout(single: Observable<ResponseBaseBean>, listener: AccountBindCallback?) {
        handleCommonResponse(single, listener)
    }

    /**
     * Requests that end the account (destroy) are handled like logout.
     */
    fun subscribeRequest(single: Observable<ResponseBaseBean>, listener: AccountBindCallback?) {
        handleCommonResponse(single, listener)
    }

    /**
     * The observer is told about each later login or bind result; adding the same one twice is
     * ignored.
     */
    fun addStateObserver(observer: AccountBindCallback) {
        if (!stateObservers.contains(observer)) {
            stateObservers.add(observer)
        }
    }

    /**
     * Removing an observer that was never added does nothing.
     */
    fun removeStateObserver(observer: AccountBindCallback) {
        stateObservers.remove(observer)
    }

    /**
     * loginType always comes from type.value, and only WECHAT and MOBILE add a nested object.
     * Every other type, such as the FAST and TOURIST requests built by login2 and bindAccount,
     * sends the type alone.
     */
    fun buildLoginRequest(type: LoginType, h5code: String = "", phone: String = "", mobileType: String = ""): LoginRequestBean {
        val request = LoginRequestBean()
        request.loginType = type.value
        when (type) {
            LoginType.WECHAT -> {
                val wx = Wx()
                wx.authorizationCode = h5code
                request.wx = wx
            }

            LoginType.MOBILE -> {
                val mobile = Mobile()
                mobile.phone = phone
                mobile.code = h5code
                mobile.type = mobileType
                request.mobile = mobile
            }

            else -> {}
        }
        return request
    }

    /**
     * A non-zero user-info ret reaches the listener as onFailure from UserInfoConsumer, and the
     * filter then stops the chain, so onSuccess is not called for it. A ret-0 answer is parsed
     * into User and followed by getVipInfo2.
     */
    @SuppressLint("CheckResult")
    fun fetchVipInfo(listener: AccountBindCallback?) {
        val requestBean = RequestBaseBean()
        val single = CloudAPIBuilder.build(requestBean).getUserInfo(requestBean).subscribeOn(Schedulers.from(
            CloudExecutor.getExecutor()))
        // The thread hops matter: the user-info answer is handled on main, the VIP request is
        // issued from io, and its answer returns to main for applyVipInfo.
        single.observeOn(AndroidSchedulers.mainThread()).doOnNext(UserInfoConsumer(listener)).filter { it.respCommon?.ret == 0 }.observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(VipReloadMapper.instance).observeOn(AndroidSchedulers.mainThread()).subscribe({ vipInfo: VipInfoResp ->
            applyVipInfo(vipInfo)
            // onSuccess follows applyVipInfo whatever ret the VIP answer carries; a non-zero ret
            // only leaves the stored VIP info unchanged.
            if (listener != null) {
                listener.onSuccess()
            }
        }, ReloadErrorConsumer(listener))
    }

    /**
     * The listener gets one result for this request, then login2(null) starts a new silent login.
     * Because it passes null, that login reports only to state observers, and it is ignored if
     * another login is still LOGINING.
     */
    @SuppressLint("CheckResult")
    fun handleCommonResponse(single: Observable<ResponseBaseBean>, listener: AccountBindCallback?) {
        val u = User.instance
        // Cleared before subscribing, so the local account is gone even if the request fails or
        // never answers.
        u.clearUserInfo(false)
        single.observeOn(AndroidSchedulers.mainThread()).subscribe({ responseBean: ResponseBaseBean? ->
            val ret = responseBean!!.respCommon?.ret ?: -1
            if (ret == 0) {
                listener?.onSuccess()
            } else {
                listener?.onFailure(ret, responseBean.respCommon?.msg)
            }
            // 重新登录用户
            login2(null)
        }) { throwable: Throwable ->
            listener?.onFailure(-1, throwable.message)

            // 异常也重新登录用户，因为用户信息已经被清空
            login2(null)
        }
    }

    /**
     * The bind answer goes through handleLoginResult like any login answer, and only on success is
     * VIP info loaded. Unlike login2(listener), this does not check loginState, and it reports to
     * whatever listener was set beforehand.
     */
    @SuppressLint("CheckResult")
    fun bindAccount(reqBean: LoginRequestBean) {

        // 如果用户本地没有过去的uid/token信息，则需要成功获得新的临时用户信息后才能进行账号绑定
        // 否则进行绑定操作
        Observable.create(TouristLoginCheck.instance).subscribeOn(
            io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap { localCacheUserLoggedIn: Boolean ->
            if (!localCacheUserLoggedIn) {
                Logger.d(
                    TAG,
                    "no local cache user login info, request tourist login"
                )
                // A fresh tourist answer flows on to LoginResultHandler, which stores it in User
                // before the bind request is built.
                return@flatMap CloudRequests.touristLogin2(buildLoginRequest(LoginType.TOURIST))
            }
            // With cached credentials no request is made. A synthetic ret-0 answer carries a
            // marker msg, so LoginResultHandler skips it while BindAccountMapper still goes on to
            // the bind.
            val respCommon = ResponseBaseBean.RespCommonBean()
            respCommon.ret = 0
            respCommon.msg = "com.cf.jgpdf.tourist.cache"
            val response = LoginResponseBean()
            response.respCommon = respCommon
            Observable.just(response)
        }.doOnNext(LoginResultHandler.instance).flatMap(BindAccountMapper(reqBean)).observeOn(
            AndroidSchedulers.mainThread()
        ).filter { response: LoginResponseBean? ->
            handleLoginResult(response!!)
            // handleLoginResult above has already told the listener and observers and reset
            // loginState, for success or failure. This check only decides whether VIP info is
            // fetched.
            if (response.respCommon == null || response.respCommon!!.ret != 0) {
                Observable.error<String>(
                    IllegalStateException(
                        "failed to bind account, type: " + reqBean.loginType
                    )
                )
                return@filter false
            }
            Logger.d(TAG, "bind account success")
            OcpaReport.report(2)
            true
        }.observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(BindVipMapper.instance)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ vipInfoResp: VipInfoResp? ->
                Logger.d(TAG, "[bindImpl] fetch vip info succeed")
                // Only a successful bind reaches here; the stored VIP info is refreshed, but no
                // listener is called again.
                applyVipInfo(vipInfoResp!!)
            }) { error: Throwable ->
                Logger.e(
                    TAG,
                    "bind account error occur, loginType: " + reqBean.loginType + ", errMsg: " + error.message
                )
                // Reached by a failed tourist login, a non-zero tourist ret turned into an error
                // by BindAccountMapper, a failed bind call, an exception thrown in
                // handleLoginResult, or a failed VIP fetch. Each is reported as ret -1.
                onLoginFinished(false, -1, error.message)
            }
        // bindAccount never reads this, but it makes login2(listener) ignore calls until this flow
        // reaches onLoginFinished.
        loginState = LoginState.LOGINING
    }

    /**
     * A ret-0 answer replaces User.vipInfo entirely, with missing fields defaulting to 0 or an
     * empty string, so a ret-0 answer without vipInfo leaves a non-VIP record. Any other ret,
     * including a missing respCommon read as -1, keeps the old info and only logs.
     */
    fun applyVipInfo(vipInfoResp: VipInfoResp) {
        val ret = vipInfoResp.respCommon?.ret ?: -1
        if (ret == 0) {
            Logger.d(TAG, "fetch vip info succeed")
            val user = User.instance
            Logger.d("User", "parse vip info")
            val info = VipInfo()
            // isVip and level both take vipType; for example, vipType 2 gives isVip 2 and level 2.
            info.isVip = vipInfoResp.vipInfo?.vipType ?: 0
            info.level = vipInfoResp.vipInfo?.vipType ?: 0
            info.expireTime = vipInfoResp.vipInfo?.expireTime ?: 0L
            info.payTimes = vipInfoResp.vipInfo?.payTimes ?: 0
            info.expireDurationSec = vipInfoResp.vipInfo?.expireDurationSec ?: 0L
            info.vipPackage = vipInfoResp.vipInfo?.vipPackage ?: ""
            user.vipInfo = info
            user.onVipInfoChanged()
        } else {
            Logger.e(TAG, "failed to fetch vip info: $ret, " + vipInfoResp.respCommon?.msg)
        }
    }

    /**
     * A null respCommon throws here. Inside each Rx chain that calls this, that exception goes to
     * the chain's error handler and ends as a -1 failure.
     */
    fun handleLoginResult(response: LoginResponseBean) {
        val ret = response.respCommon!!.ret
        when (ret) {
            0 -> {
                // 当前游客是新注册用户/登录用户
                val user = User.instance
                user.parseLoginResponse(response)
                user.notifyStateChanged(true)

                // 发送VIP状态监控数据点
                val payTimes = User.instance.vipInfo?.payTimes ?: 0
                val ev = VipStatusEvent()
                ev.withLoginInfo()
                ev.withUserType()
                ev.withBindInfo()
                ev.withVipStatus()
                ev.addParam("pay_times", payTimes)
                ev.addParam("version", 1)
                ev.report()
                onLoginFinished(true, 0, "")
                return
            }

            6103501 -> {

                // 2 账户已注销
                onLoginFinished(false, 6103501, "account destroyed")
                return
            }

            40001002 -> {

                // 3 本地缓存用户信息过期
                User.instance.notifyStateChanged()
                // onLoginFinished must run first: it resets loginState to IDLE, and login2(null)
                // would otherwise return early. The retry passes null, so this caller already has
                // its failure and only observers hear the retry's result.
                onLoginFinished(false, 40001002, "token expired")

                // 本地用于登录的uid/token已过期，需要重新登录
                login2(null)
                return
            }
        }
        // Any other ret, such as 500, is passed on as onFailure(500, msg).
        onLoginFinished(false, ret, response.respCommon!!.msg)
    }

    /**
     * The listener gets "" for a null message, while observers get the null itself.
     */
    fun onLoginFinished(isSuccess: Boolean, ret: Int, errMsg: String?) {
        if (isSuccess) {
            listener?.onSuccess()
        } else {
            listener?.onFailure(ret, errMsg ?: "")
        }
        // Iterates a copy so an observer may add or remove observers from its callback without a
        // ConcurrentModificationException.
        ArrayList(stateObservers).forEach {
            if (isSuccess) it.onSuccess() else it.onFailure(ret, errMsg)
        }
        // Both are reset only after every callback, so a login2(listener) call made from inside a
        // callback still sees LOGINING and is ignored.
        listener = null
        loginState = LoginState.IDLE
    }

    /**
     * Applies the fast-login VIP answer. A null answer throws into that chain's error handler,
     * which only logs because the login was already answered.
     */
    class VipInfoConsumer(private val instance: UserBehavior) :
        Consumer<VipInfoResp?> {
        override fun accept(vipInfo: VipInfoResp?) {
            instance.applyVipInfo(vipInfo!!)
        }
    }

    /**
     * Ends a fast login that failed before an answer arrived, with ret -1 and the exception
     * message.
     */
    class FastLoginErrorConsumer(private val instance: UserBehavior) :
        Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            instance.onLoginFinished(false, -1, throwable.message)
        }
    }

    /**
     * The cast assumes login() emits a LoginResponseBean; any other type throws ClassCastException
     * into the chain's error handler.
     */
    class FastLoginSuccessConsumer(private val instance: UserBehavior) :
        Consumer<ResponseBaseBean?> {
        override fun accept(response: ResponseBaseBean?) {
            instance.handleLoginResult(response as LoginResponseBean)
        }
    }

    /**
     * Apart from the cast, the bind answer is ignored, and VIP info is requested through
     * getVipInfo2.
     */
    internal class BindVipMapper : Function<Any, Observable<VipInfoResp>> {
        @Throws(Exception::class)
        override fun apply(loginResponse: Any): Observable<VipInfoResp> {
            loginResponse as LoginResponseBean
            Logger.d(TAG, "[bindImpl] ready to fetch vip info")
            return CloudRequests.getVipInfo2()
        }

        companion object {
            /**
             * Stateless, so one shared instance serves every chain.
             */
            val instance = BindVipMapper()
        }
    }

    /**
     * Runs on io between the tourist step and the bind. A ret-0 tourist answer, real or synthetic,
     * leads to the bind request on the cloud executor; anything else becomes an error that
     * bindAccount reports as -1.
     */
    internal class BindAccountMapper(private val requestBean: LoginRequestBean) :
        Function<Any, Observable<LoginResponseBean>> {
        @Throws(Exception::class)
        override fun apply(loginResponse: Any): Observable<LoginResponseBean> {
            loginResponse as LoginResponseBean
            return if (loginResponse.respCommon != null && loginResponse.respCommon!!.ret == 0) {
                Logger.d(
                    TAG,
                    "request account binding, type: " + requestBean.loginType
                )
                val requestBean = requestBean
                CloudAPIBuilder.build(requestBean).bind(requestBean)
                    .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            } else {
                Observable.error(IllegalStateException("failed to fetch tourist uid/token"))
            }
        }
    }

    /**
     * Stores a fresh tourist login into User before the bind request. The private constructor
     * leaves instance as the only object.
     */
    internal class LoginResultHandler private constructor() :
        Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(loginResponse: Any) {
            loginResponse as LoginResponseBean
            // Skips failures and the synthetic cached answer, which is recognised only by its msg,
            // so cached credentials are not parsed again.
            if (loginResponse.respCommon == null ||
                loginResponse.respCommon!!.ret != 0 ||
                "com.cf.jgpdf.tourist.cache" == loginResponse.respCommon!!.msg) {
                Logger.d(TAG, "ignore this resp since it's create from cache")
                return
            }
            val user = User.instance
            user.parseLoginResponse(loginResponse)
            user.notifyStateChanged(true)
        }

        companion object {
            val instance = LoginResultHandler()
        }
    }

    /**
     * Reads the stored credentials when subscribed, which is on io in bindAccount, and emits one
     * Boolean. Unlike login2(listener), it checks isNullOrEmpty, so a whitespace-only uid or token
     * counts as present here.
     */
    private class TouristLoginCheck private constructor(): ObservableOnSubscribe<Boolean> {
        @Throws(Exception::class)
        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            Logger.d(TAG, "read tourist login info")
            val loginInfo = User.instance.loginInfo

            // 本地存在临时用户的uid/token，走绑定流程
            emitter.onNext(
                loginInfo != null &&
                        !loginInfo.uid.isNullOrEmpty() &&
                        !loginInfo.token.isNullOrEmpty()
            )
        }

        companion object {
            val instance = TouristLoginCheck()
        }
    }

    /**
     * Same work as BindVipMapper without the log, used by fetchVipInfo after a ret-0 user-info
     * answer.
     */
    internal class VipReloadMapper :
        Function<Any, Observable<VipInfoResp>> {
        @Throws(Exception::class)
        override fun apply(loginResponse: Any): Observable<VipInfoResp> {
            loginResponse as LoginResponseBean
            return CloudRequests.getVipInfo2()
        }

        companion object {
            val instance = VipReloadMapper()
        }
    }

    /**
     * Typed as Consumer<Any> and cast to Throwable. An error from either the user-info or the VIP
     * request reaches the listener as onFailure(-1, message).
     */
    private class ReloadErrorConsumer(private val listener: AccountBindCallback?) :
        Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(throwable: Any) {
            throwable as Throwable
            Logger.e(TAG, "failed to reload user info")
            if (listener != null) {
                listener.onFailure(-1, throwable.message)
            }
        }
    }

    /**
     * A non-zero ret, or a missing respCommon counted as -1, goes to the listener as onFailure,
     * and the filter in fetchVipInfo then ends the chain.
     */
    inner class UserInfoConsumer(private val listener: AccountBindCallback?) : io.reactivex.functions.Consumer<LoginResponseBean> {
        @Throws(Exception::class)
        override fun accept(loginResponse: LoginResponseBean) {
            val ret = loginResponse.respCommon?.ret ?: -1
            if (ret == 0) {
                val user = User.instance
                user.parseLoginResponse(loginResponse)
            } else {
                if (listener != null) {
                    listener.onFailure(ret, loginResponse.respCommon?.msg)
                }
            }
        }
    }

    inner class TouristLoginSuccessConsumer(private val instance: UserBehavior) : io.reactivex.functions.Consumer<LoginResponseBean> {
        @Throws(Exception::class)
        override fun accept(response: LoginResponseBean) {
            instance.handleLoginResult(response)
        }
    }

    /**
     * A tourist login that errors ends the flow with ret -1, which also returns loginState to
     * IDLE.
     */
    inner class TouristLoginErrorConsumer(private val instance: UserBehavior) : io.reactivex.functions.Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            instance.onLoginFinished(false, -1, throwable.message)
        }
    }
}
