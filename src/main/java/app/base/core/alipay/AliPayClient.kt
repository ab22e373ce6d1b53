package app.base.core.alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.payment.PayCallback
import app.util.Logger

/**
 * Ties one Alipay payment to the page that started it and the callback that hears its outcome.
 * [AliPayTask] runs the payment off the main thread and hands the result to [onResult], which
 * sorts it onto [callback] on the main thread.
 */
class AliPayClient(val activity: Activity, val callback: PayCallback?) {

    companion object {
        const val STATUS_SUCCESS = "9000"
        const val STATUS_PROCESSING = "8000"
        const val STATUS_FAILED = "4000"
        const val STATUS_CANCELLED = "6001"
        const val STATUS_NETWORK_ERROR = "6002"
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * @param result Alipay's result map: "resultStatus", "result" and "memo".
     */
    fun onResult(result: Map<String, String>) {
        val status = result["resultStatus"] ?: ""
        val memo = result["memo"] ?: ""
        Logger.info("AliPayClient", "alipay result $status $memo")
        mainHandler.post {
            when (status) {
                STATUS_SUCCESS -> callback?.onSuccess()
                STATUS_CANCELLED -> callback?.onCancel()
                else -> callback?.onFailure(status, memo)
            }
        }
    }
}
