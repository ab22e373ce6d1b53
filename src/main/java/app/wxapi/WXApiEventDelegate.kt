/*
 * Receives the WeChat SDK's request and response callbacks for a host Activity, closes that
 * Activity, and routes each response to a pending caller callback. Auth, pay and share callbacks
 * are looked up in maps on WXApi.api, keyed by the state, extData or transaction that comes back
 * with the response. Each is removed on lookup, so it fires at most once. Auth codes are passed on
 * to UserBehavior as a WeChat login.
 */
package app.wxapi

import android.app.Activity
import com.cf.jgpdf.R
import com.cf.jgpdf.user.UserBehavior
import com.cf.jgpdf.user.model.LoginType
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.pay.WXPayResultCode
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.util.Logger
import java.lang.ref.WeakReference

/**
 * 微信事件回调委托。
 *
 * 通过 [IWXAPIEventHandler] 获取微信进程间通信过程的回调结果。
 *
 * @param activity 宿主 Activity。
 */
internal class WXApiEventDelegate(private val activity: Activity) : IWXAPIEventHandler {

    /**
     * Read through get() in both handlers; once the Activity has been collected, finishing is
     * skipped but response routing still runs.
     */
    val activityRef = WeakReference(activity)

    override fun onReq(req: BaseReq?) {
        activityRef.get()?.finish()
    }

    override fun onResp(resp: BaseResp?) {
        // A null resp gives a null errCode and falls to else. For example, ERR_USER_CANCEL maps to
        // wx_errcode_cancel while null maps to wx_errcode_unknown; the text is only logged.
        val errCodeMsgResId = when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> R.string.wx_errcode_success
            BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.wx_errcode_cancel
            BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.wx_errcode_deny
            BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.wx_errcode_unsupported
            else -> R.string.wx_errcode_unknown
        }

        activityRef.get()?.let {
            val errCodeMsg = it.getString(errCodeMsgResId)
            Logger.info("WXAPIEventDelegate.onResp", errCodeMsg)
            // 此处仅 finish() 页面即可，不做结果提示。
            it.finish()
        }

        // 用 type 区别具体请求，用 transaction 区分请求是否为分享行为。
        when (resp?.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // RespOfAuth: 通过授权 code 绑定微信，结果通过 WXAuthCallback 回调。
                val api = WXApi.api

                // The cast holds only because the type check above matched; state returns the
                // value the auth request carried and is the key into authCallbacks.
                val authResp = resp as SendAuth.Resp

                Logger.info("WXApi#onAuthResp", Gson().toJson(authResp))

                // 取出接口调用方设置的 WXAuthCallback。
                val authCallback = api.authCallbacks.remove(authResp.state)

                // 自定义绑定回调，实现通知调用方回调逻辑。
                val bindCallback = WXAuthDelegate(authCallback)

                // 传入 登录 code。
                val code = authResp.code

                // 绑定微信
                val behavior = UserBehavior.getInstance()
                // bindCallback is assigned before requestLogin, so the login started with this
                // code reports its result through WXAuthDelegate.
                behavior.bindCallback = bindCallback
                behavior.requestLogin(behavior.createLoginParams(LoginType.WECHAT, code))
            }

            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                // RespOfPay: 支付成功/支付失败/取消支付，通过 WXPayCallback 回调。
                val api = WXApi.api

                val payResp = resp as PayResp

                Logger.info("WXApi#onPayResp", Gson().toJson(payResp))

                // 取出接口调用方设置的 WXPayCallback。
                val payCallback = api.payCallbacks.remove(payResp.extData)

                // Only OK, user cancel and ERR_COMM reach payCallback; for any other errCode the
                // callback is removed without being called.
                when (payResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        payCallback?.onSuccess()
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        payCallback?.onCancel()
                    }
                    BaseResp.ErrCode.ERR_COMM -> {
                        // 此处直接使用自定义的支付结果状态码。
                        payCallback?.onFailure(WXPayResultCode.WX_ERROR)
                    }
                }
            }
        }

        // 分享回调：transaction 以 wxshare_ 开头的为分享请求。
        resp?.transaction?.let { transaction ->
            if (transaction.isNotEmpty() && transaction.startsWith("wxshare_")) {
                // Log
                val api = WXApi.api
                // onSuccess is called whatever the errCode, once the transaction carries the
                // wxshare_ prefix that the share tasks' ids begin with.
                Logger.info("WXApi#onShareResp", Gson().toJson(resp))
                // 触发业务层的分享任务回调
                api.shareCallbacks.remove(resp.transaction)?.onSuccess()
            }
        }
    }
}
