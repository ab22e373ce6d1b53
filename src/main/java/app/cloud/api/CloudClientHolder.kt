/*
 * Builds the Retrofit CloudAPI used for cloud requests and stamps each outgoing request bean with
 * the caller's identity and client details. prepareCloudApi reads the account id and token fresh
 * on every call. Device id, client version and channel are looked up once and kept in the shared
 * fields below, but only after they hold a non-empty value. Callers must pass the same bean to
 * prepareCloudApi and then to the endpoint method, because the values are written into that bean.
 */
package app.cloud.api

import android.text.TextUtils
import app.config.ServerUrls
import app.user.UserAccount
import base.util.PhoneInfo
import com.cf.jgpdf.repo.cloud.CloudAPI
import com.cf.jgpdf.repo.cloud.OkHttpHelper
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object CloudClientHolder {

    init {
        RequestBaseBean.CommonBean()
    }

    @JvmField
    var deviceId: String? = null
    @JvmField
    var clientVersion: String? = null
    @JvmField
    var clientCN: String? = null

    /**
     * Every call builds a new Retrofit instance and API proxy; only the OkHttp client is shared
     * between them.
     */
    @JvmStatic
    fun buildCloudApi(): CloudAPI {

        return Retrofit.Builder()
            .client(OkHttpHelper.sOkHttpClient)
            .baseUrl(ServerUrls.scannerBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(CloudAPI::class.java)
    }
    /**
     * Fills clientCN from the account's channel id on first use; while that id is empty, the
     * lookup repeats on each call.
     */
    @JvmStatic
    fun getClientCN(): String? {
        if (TextUtils.isEmpty(clientCN)) {
            synchronized(CloudClientHolder::class.java) {
                if (TextUtils.isEmpty(clientCN)) {
                    val mCID = UserAccount.instance.getChannelId()
                    clientCN = mCID
                }
            }
        }
        return clientCN
    }
    @JvmStatic
    fun getClientVersion(): String? {
        if (TextUtils.isEmpty(clientVersion)) {
            synchronized(CloudClientHolder::class.java) {
                if (TextUtils.isEmpty(clientVersion)) {
                    val version = "7";
                    clientVersion = version
                }
            }
        }
        return clientVersion
    }
    /**
     * Same lazy fill, taken from the Android id.
     */
    @JvmStatic
    fun getDeviceId(): String? {
        if (TextUtils.isEmpty(deviceId)) {
            synchronized(CloudClientHolder::class.java) {
                if (TextUtils.isEmpty(deviceId)) {
                    val deviceId = PhoneInfo.getAndroidId()
                    this.deviceId = deviceId
                }
            }
        }
        return deviceId
    }

    @JvmStatic
    fun prepareCloudApi(requestBean: RequestBaseBean): CloudAPI {
        requestBean.common.uid = UserAccount.instance.getAccountId()
        requestBean.common.token = UserAccount.instance.getUserToken()
        requestBean.common.deviceId = getDeviceId()
        requestBean.common.clientVer = getClientVersion()
        requestBean.common.clientCN = getClientCN()
        requestBean.common.platform = "android"
        return buildCloudApi()
    }
}
