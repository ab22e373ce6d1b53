/*
 * Takes payment requests that arrive through the UploadClient interface, creates a VIP order on
 * the cloud API and hands it to the Alipay or WeChat SDK. upload picks a handler by method name
 * after sending tourists to login. Each handler builds a RequestPayOrderBean from the JSON params,
 * fetches the order on the CloudExecutor pool and continues on the main thread. SDK outcomes come
 * back through PayResultListener or WechatPayCallback and end in the companion's onPaySuccess,
 * onPayFailed or onPayCancel. Those show a toast, post the sticky cf_pay_result event, answer the
 * caller's callback and report statistics through reportPayEvent.
 */
package app.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import app.base.core.alipay.AliPayClient
import app.base.core.alipay.AliPayTask
import app.event2.Events
import app.upload.api.UploadClient
import app.util.json.JsonHelper
import app.cloud.api.CloudClientHolder
import app.stats.OpenVipEvent
import app.util.Logger
import app.util.ToastUtil
import app.wxapi.pay.WXPayCallback
import app.wxapi.pay.WXPayTask
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.tabmine.VipPage
import com.cf.jgpdf.modules.web.model.ResultData
import com.cf.jgpdf.modules.web.model.WebParams
import com.cf.jgpdf.ocpa.OcpaReport
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.pay.request.AliReq
import com.cf.jgpdf.repo.cloud.bean.pay.request.OrderParams
import com.cf.jgpdf.repo.cloud.bean.pay.request.RequestPayOrderBean
import com.cf.jgpdf.repo.cloud.bean.pay.request.WxReq
import com.cf.jgpdf.repo.cloud.bean.pay.response.ResponsePayOrderBean
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.UserBehavior
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.pay.WXPayResultCode
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("CheckResult")
class PayModule(var activity: Activity) : UploadClient {
    /**
     * Read once from the hosting activity's intent in init. Its source feeds the fromGw statistic,
     * and it stays null when the intent has no web_param extra, which makes fromGw 0.
     */
    var webParams: WebParams? = null

    init {
        this.webParams = activity.intent.getParcelableExtra("web_param")
    }

    companion object {
        /**
         * Lives in the companion, so every PayModule instance shares it; each handler sets it on
         * entry and cancel clears it.
         */
        var paying = false
        val TAG: String = PayModule::class.java.simpleName

        /**
         * Shared failure path for order errors and SDK failures: a toast, a sticky false result,
         * code -1 with message failed for the web caller, and a report with result 3.
         */
        fun onPayFailed(
            instance: PayModule,
            params: String?,
            resp: ResponsePayOrderBean,
            callback: UploadClient.UploadCallback?
        ) {
            ToastUtil.show(R.string.common_pay_failed)
            Events.postSticky("cf_pay_result", false)
            callback?.onResult(JsonHelper.toJson(ResultData(-1, "failed")))
            reportPayResult(instance, 3, params, resp)
        }

        /**
         * Refreshes the VIP info, posts true and answers the caller with code 0 before reporting.
         */
        fun onPaySuccess(
            instance: PayModule,
            params: String?,
            resp: ResponsePayOrderBean,
            callback: UploadClient.UploadCallback?
        ) {
            ToastUtil.show(R.string.common_pay_success)
            UserBehavior.getInstance().fetchVipInfo(null)
            Events.postSticky("cf_pay_result", true)
            callback?.onResult(JsonHelper.toJson(ResultData(0, "success")))
            // For an order whose payTime is 0, an extra event with result 1 and action 4 is
            // reported before the regular one, so such a purchase produces two reports.
            if (resp.payTime == 0) {
                // 首次支付
                instance.reportPayEvent(1, params, resp, "", 4)
            }
            reportPayResult(instance, 1, params, resp)
        }

        fun onPayCancel(
            instance: PayModule,
            params: String?,
            resp: ResponsePayOrderBean,
            callback: UploadClient.UploadCallback?
        ) {
            ToastUtil.show(R.string.common_pay_cancle)
            Events.postSticky("cf_pay_result", false)
            callback?.onResult(JsonHelper.toJson(ResultData(-1, "cancel")))
            reportPayResult(instance, 2, params, resp)
        }

        /**
         * Callers pass result 1 for success, 2 for cancel and 3 for failure; the default action of
         * -1 makes reportPayEvent read action from the params JSON.
         */
        fun reportPayResult(
            module: PayModule,
            result: Int,
            param: String?,
            resp: ResponsePayOrderBean,
            extra: String = "",
            action: Int = -1
        ) {
            module.reportPayEvent(result, param, resp, extra, action)
        }
    }

    /**
     * Derives the statistics fields from the params JSON and the order. Example: payType 2 with
     * couponIds "8" gives payKind 21, payType 1 without coupons gives 10, and a successful order
     * with payTime 3 reports payTimes 4. Any exception, including null or non-JSON params, is
     * printed and nothing is reported.
     */
    fun reportPayEvent(
        result: Int, param: String?,
        resp: ResponsePayOrderBean?, payKindExtra: String?, oParam: Int
    ) {
        try {
            val fromGw = webParams?.source ?: 0
            val json = JSONObject(param ?: "")
            var payKind = if (json.optInt("payType") == 1) 10 else 20
            val couponIds = json.optString("couponIds")
            if (couponIds.isNotEmpty()) payKind++

            val action = if (oParam == -1) json["action"] as Int else oParam
            // A null response counts as payTime 0, price 0 and an empty orderId.
            val payTime = resp?.payTime ?: 0
            val payTimes = if (result == 1) payTime + 1 else payTime
            OpenVipEvent.reportOpenVip(
                result, payKind, payKindExtra ?: "", resp?.price ?: 0, resp?.orderId ?: "",
                fromGw, payTimes, action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun upload(
        context: Context,
        method: String,
        params: String?,
        callback: UploadClient.UploadCallback?
    ): String? {

        // Any method other than wechatPay or aliPay yields no handler, and upload returns null.
        val payHandler = when (method) {
            "wechatPay" -> if (interceptForVip(context)) {
                return ""
            } else {
                WechatPayHandler(activity)
            }
            "aliPay" -> if (interceptForVip(context)) {
                return ""
            } else {
                AliPayHandler(activity)
            }
            else -> null
        }

        return payHandler?.invoke(context, params, callback)
    }

    /**
     * Returns true after launching the login page for a tourist user, so callers stop before any
     * order is requested.
     */
    fun interceptForVip(context: Context): Boolean {
        if (User.getInstance().isTourist) {
            VipPage.launchLogin(context, false, false, 0)
            return true
        }
        return false
    }

    override fun cancel() {
        paying = false
    }

    /**
     * A fixed name, not a payment outcome; outcomes reach the caller only through the callback.
     */
    override fun getResult(): String {
        return "payModule"
    }

    /**
     * Requests an Alipay order and hands its orderInfo to the Alipay SDK; payModule exposes the
     * enclosing module.
     */
    inner class AliPayHandler(var activity: Activity) : UploadClient.TokenResolver {
        val payModule: PayModule
            get() = this@PayModule

        override fun invoke(
            context: Context, params: String?,
            callback: UploadClient.UploadCallback?): String {

            paying = true

            val orderRequest = RequestPayOrderBean()
            // The raw params text goes to the server unchanged as extraInfo under scene vip_pay.
            orderRequest.orderParams = OrderParams().apply {
                scene = "vip_pay"
                extraInfo = params
            }

            orderRequest.aliReq = AliReq().apply {
                tradeType = "app"
            }

            // couponIds is comma-separated; splitting and dropping empty pieces turns "3,,7" into
            // [3, 7] and an empty or absent value into an empty list. params must be JSON object
            // text here.
            val couponIds = JSONObject(params ?: "").optString("couponIds", "")
            val couponList =
                couponIds.split(",").filter { it.isNotEmpty() }
            orderRequest.couponIds = couponList

            // The order call runs on the CloudExecutor pool, and its result is delivered on the
            // main thread, where toasts and callbacks are issued.
            CloudClientHolder
                .prepareCloudApi(orderRequest)
                .getAliPayOder(orderRequest)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        val resp = it
                        // Only ret 0 means an order was created. Any other ret, including a
                        // missing respCommon, takes the failure path with the response so it can
                        // be reported.
                        if (resp.respCommon?.ret == 0) {
                            if (resp.orderInfo != null) {
                                val client = AliPayClient(
                                    activity,
                                    PayResultListener(this, params, resp, callback)
                                )

                                // The SDK task runs on its own thread, off the main thread this
                                // subscriber runs on. The PayResultListener built above gets the
                                // outcome along with params, order and callback.
                                val payTask = AliPayTask(client, resp.orderInfo)
                                Thread(payTask).start()
                            }
                        } else {
                            Logger.log(TAG, "get order failed ret = ${resp.respCommon?.ret}")
                            onPayFailed(this@PayModule, params, resp, callback)
                        }
                    }, { e ->
                        Logger.log(TAG, "get order error ${e.message}")
                        // Without a response there is nothing to report, so this repeats
                        // onPayFailed's toast, event and callback but skips the statistics.
                        ToastUtil.show(R.string.common_pay_failed)
                        Events.postSticky("cf_pay_result", false)
                        callback?.onResult(JsonHelper.toJson(ResultData(-1, "failed")))
                    })

            return ""
        }
    }

    /**
     * Same order request as AliPayHandler, but with a WxReq. It then checks the WeChat app,
     * validates the prepay fields and sends a PayReq through the WXApi singleton.
     */
    inner class WechatPayHandler(var activity: Activity) : UploadClient.TokenResolver {
        override fun invoke(
            context: Context, params: String?,
            callback: UploadClient.UploadCallback?): String {
            paying = true

            val orderRequest = RequestPayOrderBean()
            orderRequest.orderParams = OrderParams().apply {
                scene = "vip_pay"
                extraInfo = params
            }

            orderRequest.wxReq = WxReq().apply {
                tradeType = "app"
            }
            val couponIds = JSONObject(params ?: "").optString("couponIds", "")
            orderRequest.couponIds = couponIds.split(",").filter { it.isNotEmpty() }
            CloudClientHolder
                .prepareCloudApi(orderRequest)
                .getPayOder(orderRequest)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val resp = it
                    if (resp.respCommon?.ret == 0) {
                        // Gson serializes the wxResp part to JSON text, which WXPayTask carries as
                        // payJson.
                        val wxResp = Gson().toJson(resp.wxResp)
                        Logger.log(TAG, wxResp)
                        val api = WXApi.getInstance()
                        val payCallback = WechatPayCallback(this, params, resp, callback)
                        // Without the app only a toast is shown; the caller's callback is not
                        // answered and nothing is reported.
                        if (!api.wxApi.isWXAppInstalled()) {
                            ToastUtil.show("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1")
                        } else {
                            val task = WXPayTask(api.wxApi, wxResp, payCallback)
                            // The callback is registered under the task's transaction id. The same
                            // id is set as the request's transaction and extData, so a later
                            // result can be matched to this order.
                            api.payCallbacks[task.transaction] = payCallback
                            // WeChat must be installed and new enough to support payment
                            if (!(task.api.isWXAppInstalled() && task.api.getWXAppSupportAPI() >= 570425345)) {
                                task.callback?.onFailure(WXPayResultCode.WX_UNSUPPORTED)
                            } else {
                                // Unparseable payJson fails through the callback, and
                                // return@subscribe leaves the lambda.
                                val json = try {
                                    JSONObject(task.payJson)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    task.callback?.onFailure(WXPayResultCode.INVALID_PARAMS)
                                    return@subscribe
                                }
                                // A missing package gets the default Sign=WXPay before validation,
                                // so that field always passes the check below.
                                if (json.optString("package").isNullOrEmpty()) {
                                    json.put("package", "Sign=WXPay")
                                }
                                // All seven fields must be non-empty strings; otherwise the
                                // payment fails with INVALID_PARAMS before anything is sent to the
                                // SDK.
                                val invalid = json.optString("appid").isNullOrEmpty() ||
                                        json.optString("partnerid").isNullOrEmpty() ||
                                        json.optString("prepayid").isNullOrEmpty() ||
                                        json.optString("package").isNullOrEmpty() ||
                                        json.optString("noncestr").isNullOrEmpty() ||
                                        json.optString("timestamp").isNullOrEmpty() ||
                                        json.optString("sign").isNullOrEmpty()
                                if (invalid) {
                                    task.callback?.onFailure(WXPayResultCode.INVALID_PARAMS)
                                } else {
                                    val req = PayReq()
                                    req.appId = json.optString("appid")
                                    req.partnerId = json.optString("partnerid")
                                    req.prepayId = json.optString("prepayid")
                                    req.packageValue = json.optString("package")
                                    req.nonceStr = json.optString("noncestr")
                                    req.timeStamp = json.optString("timestamp")
                                    req.sign = json.optString("sign")
                                    req.transaction = task.transaction
                                    req.extData = task.transaction
                                    // Nothing is reported here; the outcome is left to the
                                    // WechatPayCallback registered above.
                                    task.api.sendReq(req)
                                }
                            }
                        }
                    } else {
                        Logger.log(TAG, "get order failed ret = ${resp.respCommon?.ret}")
                        onPayFailed(this@PayModule, params, resp, callback)
                    }
                }, { e ->
                    Logger.log(TAG, "get order error ${e.message}")
                    ToastUtil.show(R.string.common_pay_failed)
                    Events.postSticky("cf_pay_result", false)
                    callback?.onResult(JsonHelper.toJson(ResultData(-1, "failed")))
                })

            return ""
        }

    }

    /**
     * Maps WeChat SDK outcomes onto the companion handlers for the order it was built with; the
     * errCode given to onFailure is not passed on.
     */
    inner class WechatPayCallback(
        val handler: WechatPayHandler, val params: String?,
        val order: ResponsePayOrderBean, val callback: UploadClient.UploadCallback?) :
        WXPayCallback {
        override fun onFailure(errCode: WXPayResultCode) {
            Logger.log(TAG, "wechatPay error")
            onPayFailed(this@PayModule, params, order, callback)
        }

        override fun onCancel() {
            Logger.log(TAG, "wechatPay cancel")
            onPayCancel(this@PayModule, params, order, callback)
        }

        override fun onSuccess() {
            Logger.log(TAG, "wechatPay success")
            onPaySuccess(this@PayModule, params, order, callback)
            // Success alone also calls OcpaReport.report with 4 after the shared success path.
            OcpaReport.report(4)
        }
    }
}
