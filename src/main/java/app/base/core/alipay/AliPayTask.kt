package app.base.core.alipay

/**
 * Pays one signed Alipay order (the server's `order_info`). It blocks, so it runs on its own
 * thread, and reports through [AliPayClient.onResult].
 *
 * The Alipay SDK (its cashier app/page) is not part of this build: the payment ends as Alipay
 * reports a user who left the cashier without paying, resultStatus "6001", unless a test's own
 * call to [setResultStatus] says otherwise. An empty order fails with "4000".
 */
class AliPayTask(private val client: AliPayClient, private val orderInfo: String?) : Runnable {

    companion object {
        @Volatile
        private var resultStatus = AliPayClient.STATUS_CANCELLED

        /** For tests: the resultStatus every payment ends with ("9000" paid, "6001" the default). */
        @JvmStatic
        fun setResultStatus(status: String) {
            resultStatus = status
        }
    }

    override fun run() {
        val status = if (orderInfo.isNullOrEmpty()) AliPayClient.STATUS_FAILED else resultStatus
        val memo = when (status) {
            AliPayClient.STATUS_SUCCESS -> ""
            AliPayClient.STATUS_CANCELLED -> "用户中途取消"
            else -> "支付失败"
        }
        client.onResult(mapOf("resultStatus" to status, "result" to "", "memo" to memo))
    }
}
