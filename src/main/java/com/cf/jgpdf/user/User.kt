/*
 * Keeps the signed-in user's login, profile and VIP info in one lazily built singleton, restoring
 * them from a key-value store at construction and writing them back through saveToCache.
 * parseLoginResponse turns a login response into these objects, while resetLoginInfo,
 * onVipInfoChanged and clearUserInfo change state and persist it. saveToCache and clearUserInfo
 * also push the uid and token into UserAccount and run AccountSync. Observers are held weakly and
 * hear about login or logout only through notifyStateChanged, which clearUserInfo calls by default
 * and the parse and save paths do not.
 */
package com.cf.jgpdf.user

import account.sync.AccountSync
import app.config.AppConfigLoader
import app.util.Logger
import app.user.UserAccount
import app.user.callback.LoginCallback
import com.cf.jgpdf.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.jgpdf.user.model.BasicInfo
import com.cf.jgpdf.user.model.LoginInfo
import com.cf.jgpdf.user.model.VipInfo
import com.google.gson.Gson
import base.storage.KeyValueStore
import java.lang.ref.WeakReference

class User private constructor() {

    private val gson = Gson()
    /**
     * Weak references let observers be collected without unregistering; cleared entries stay in
     * the list and are skipped on notify.
     */
    private val stateObservers: ArrayList<WeakReference<LoginCallback>> by lazy {
        ArrayList()
    }
    /**
     * Test-server builds use their own store name, so debug and release sessions never share
     * cached data.
     */
    val cacheKey = if (AppConfigLoader.config?.enableTestServer == true) {
        "global_user_info_cache_debug"
    } else {
        "global_user_info_cache"
    }
    private val localKv = KeyValueStore(cacheKey)
    @JvmField
    var loginInfo: LoginInfo? = null
    @JvmField
    var basicInfo: BasicInfo? = null
    @JvmField
    var vipInfo: VipInfo? = null

    init {
        // A missing key yields the empty default, which Gson reads as null, so the field stays
        // null.
        localKv.getString("key_user_login_info", "")?.also {
            loginInfo = gson.fromJson(it, LoginInfo::class.java)
        }
        localKv.getString("key_user_basic_info", "")?.also {
            basicInfo = gson.fromJson(it, BasicInfo::class.java)
        }
        localKv.getString("key_user_vip_info", "")?.also {
            vipInfo = gson.fromJson(it, VipInfo::class.java)
        }
        Logger.debug("User", "CacheKey: $cacheKey")
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { User() }

        @JvmStatic
        fun getInstance(): User = instance

        @JvmStatic
        fun get(): User = instance
    }

    fun getLoginInfo(): LoginInfo? = loginInfo

    fun getVipInfo(): VipInfo? = vipInfo

    /**
     * With no login info the user counts as a tourist, since the fallback is 1.
     */
    @get:JvmName("getIsTourist")
    val isTourist: Boolean get() = (loginInfo?.isTourist ?: 1) == 1

    fun isTourist(): Boolean = isTourist

    fun isNotLoggedIn(): Boolean = isTourist

    /**
     * False when vipInfo is null or isVip is anything but 1.
     */
    @get:JvmName("getIsVip")
    val isVip: Boolean get() = vipInfo?.isVip == 1

    fun isVip(): Boolean = isVip

    @get:JvmName("getIsYearlyVip")
    val isYearlyVip: Boolean get() = vipInfo?.vipPackage == "yearly"

    fun isYearlyVip(): Boolean = isYearlyVip

    fun addStateObserver(observer: LoginCallback) {
        // Observers are compared by equality, so adding the same one twice is a no-op.
        stateObservers.forEach { ref ->
            if (ref.get() == observer) {
                Logger.debug("User", "observer exist")
                return
            }
        }
        stateObservers.add(WeakReference(observer))
    }

    fun removeStateObserver(observer: LoginCallback) {
        stateObservers.find { it.get() == observer }?.also {
            stateObservers.remove(it)
            Logger.debug("User", "observer removed")
        }
    }

    /**
     * A null field is written as the JSON text null, which reads back as null on the next start.
     */
    fun saveToCache() {
        UserAccount.accountId = loginInfo?.uid ?: ""
        UserAccount.userToken = loginInfo?.token ?: ""
        AccountSync.sync()
        localKv.store.putString(localKv.fullKey("key_user_login_info"), gson.toJson(loginInfo))
        localKv.store.putString(localKv.fullKey("key_user_basic_info"), gson.toJson(basicInfo))
        localKv.store.putString(localKv.fullKey("key_user_vip_info"), gson.toJson(vipInfo))
        localKv.commit()
    }

    /**
     * Replaces the stored sign-in; null forgets it, so the next start signs in as a new tourist.
     */
    fun resetLoginInfo(info: LoginInfo?) {
        loginInfo = info
        saveToCache()
    }

    /**
     * Keeps newly fetched VIP info across restarts.
     */
    fun onVipInfoChanged() {
        Logger.debug("User", "vip info changed, vip: ${vipInfo?.isVip}, package: ${vipInfo?.vipPackage}")
        saveToCache()
    }

    fun clearUserInfo(notifyObserver: Boolean = true) {
        loginInfo = null
        basicInfo = null
        vipInfo = null
        localKv.store.putString(localKv.fullKey("key_user_login_info"), null)
        localKv.store.putString(localKv.fullKey("key_user_basic_info"), null)
        localKv.store.putString(localKv.fullKey("key_user_vip_info"), null)
        localKv.commit()
        UserAccount.accountId = ""
        UserAccount.userToken = ""
        AccountSync.sync()
        Logger.warn("User", "You just clear user info cache !")
        // Passing false clears state without telling observers.
        if (notifyObserver) {
            notifyStateChanged(false)
        }
    }

    fun notifyStateChanged(success: Boolean = false) {
        stateObservers.forEach { ref ->
            if (success) {
                // A success notification needs loginInfo set, as it is dereferenced with !!.
                ref.get()?.onLogin(loginInfo!!)
            } else {
                ref.get()?.onLogout(loginInfo)
            }
        }
    }

    fun parseLoginResponse(resp: LoginResponseBean) {
        Logger.debug("User", "parse user info")
        // Missing userInfo makes the user a tourist (1) who is not new (0) with nothing bound.
        loginInfo = LoginInfo().apply {
            uid = resp.uid
            token = resp.token
            isTourist = resp.userInfo?.isTourist ?: 1
            isNewUser = resp.userInfo?.isNewUser ?: 0
            isWeChatBound = if (resp.userInfo?.wechat != null) 1 else 0
            isMobileBound = if (resp.userInfo?.mobile == null) 0 else 1
        }
        basicInfo = BasicInfo().apply {
            registerTime = resp.userInfo?.registerTime ?: null
            avatar = resp.userInfo?.avatar ?: null
            nickname = resp.userInfo?.nick ?: null
            mobile = resp.userInfo?.mobile?.phone
            maskMobile = resp.userInfo?.mobile?.maskedMobile
            isMobileVerified = resp.userInfo?.mobile?.isVerified ?: 0
        }
        // Observers are not notified here, and vipInfo is left as it was.
        saveToCache()
    }
}
