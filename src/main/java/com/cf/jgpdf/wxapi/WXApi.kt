/*
 * Process-wide singleton that wraps one lazily created WeChat IWXAPI and sends login and share
 * requests through it. Each request first checks that WeChat is installed, and otherwise shows a
 * toast and returns without sending. Before sending, a callback is stored in a map keyed by the
 * session tag or task id. That same id goes into the request as state or transaction, so a
 * response handler can look the callback up later.
 */
package com.cf.jgpdf.wxapi

import android.os.Build
import app.util.AppContextHolder
import app.util.ToastUtil
import app.wxapi.auth.WXAuthCallback
import app.wxapi.auth.WXAuthSession
import app.wxapi.pay.WXPayCallback
import app.wxapi.share.WXFileShareTask
import app.wxapi.share.WXImageShareTask
import app.wxapi.share.WXMusicShareTask
import app.wxapi.share.WXShareCallback
import app.wxapi.share.WXShareData
import app.wxapi.share.WXTextShareTask
import app.wxapi.share.WXVideoShareTask
import app.wxapi.share.WXWebpageShareTask
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.cf.jgpdf.wxapi.share.WXShareType
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXApi private constructor() {

    companion object {

        /**
         * JvmName is needed because the property's default Java getter, getInstance(), would clash
         * with the explicit getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WXApi()
        }

        @JvmStatic
        fun getInstance(): WXApi = instance

        /**
         * Callers reach the one WXApi as WXApi.api as well.
         */
        val api: WXApi
            get() = instance

    }

    /**
     * Built on first use from the application context; the final true turns on the OpenSDK
     * signature check.
     */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(AppContextHolder.getContext(), "YOUR_WX_APP_ID", true)
    }

    val payCallbacks by lazy { mutableMapOf<String, WXPayCallback>() }

    val authCallbacks by lazy { mutableMapOf<String, WXAuthCallback>() }

    val shareCallbacks by lazy { mutableMapOf<String, WXShareCallback>() }

    /**
     * True only on Android N or newer and when the installed WeChat reports an API level at least
     * this fixed constant.
     */
    val isPaySupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && wxApi.wxAppSupportAPI >= 0x27000D00

    fun login(callback: WXAuthCallback) {
        if (!wxApi.isWXAppInstalled) {
            ToastUtil.show("请先安装微信")
            return
        }
        val session = WXAuthSession(wxApi)
        // Stored before sendReq so the callback is already in place when the response comes back
        // carrying this tag as state.
        authCallbacks[session.sessionTag] = callback
        val req = SendAuth.Req()
        // snsapi_userinfo requests authorization that includes the user's profile info, not just a
        // silent login.
        req.scope = "snsapi_userinfo"
        req.state = session.sessionTag
        session.api.sendReq(req)
    }

    fun share(type: WXShareType,
              shareTo: WXShareTo,
              data: WXShareData,
              callback: WXShareCallback? = null) {
        if (!wxApi.isWXAppInstalled) {
            ToastUtil.show("请先安装微信")
            return
        }
        // Used as an expression, so this when must cover every WXShareType; a new type needs its
        // own task branch here.
        val task = when (type) {
            WXShareType.TEXT -> WXTextShareTask(wxApi, shareTo, data)

            WXShareType.IMAGE -> WXImageShareTask(wxApi, shareTo, data)

            WXShareType.MUSIC -> WXMusicShareTask(wxApi, shareTo, data)

            WXShareType.VIDEO -> WXVideoShareTask(wxApi, shareTo, data)

            WXShareType.WEB_PAGE -> WXWebpageShareTask(wxApi, shareTo, data)

            WXShareType.FILE -> WXFileShareTask(wxApi, shareTo, data)
        }
        // With no callback nothing is stored, and a later result for this taskId finds no
        // listener.
        if (callback != null) {
            shareCallbacks[task.taskId] = callback
        }
        val msg = SendMessageToWX.Req()
        // transaction carries taskId, the key under which the callback was stored above.
        msg.transaction = task.taskId
        msg.message = task.createMessage()
        // Friend goes to a chat session, Moment to the timeline and Favorites to the user's
        // favorites.
        msg.scene = when (task.shareTo) {
            WXShareTo.Friend -> SendMessageToWX.Req.WXSceneSession

            WXShareTo.Moment -> SendMessageToWX.Req.WXSceneTimeline

            WXShareTo.Favorites -> SendMessageToWX.Req.WXSceneFavorite
        }
        task.api.sendReq(msg)
    }

}
