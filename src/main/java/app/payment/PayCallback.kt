package app.payment

/**
 * The outcome of one Alipay payment, as AliPayClient sorts Alipay's result status.
 */
interface PayCallback {

    /** resultStatus "9000": paid. */
    fun onSuccess()

    /** resultStatus "6001": the user left the cashier without paying. */
    fun onCancel()

    /** Any other resultStatus, with Alipay's status and memo. */
    fun onFailure(resultStatus: String, resultInfo: String)
}
