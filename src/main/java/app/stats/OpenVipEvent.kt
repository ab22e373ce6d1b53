package app.stats

/**
 * The VIP purchase event under the name the pay and web screens call it by: the same
 * "scanking_vip_process" row as OpenVipProcess.
 */
object OpenVipEvent {

    @JvmStatic
    fun reportOpenVip(
        payResult: Int, payType: Int,
        failDetail: String, price: Int,
        orderId: String, source: Int,
        times: Int, action: Int
    ) {
        OpenVipProcess.reportOpenVip(payResult, payType, failDetail, price, orderId, source, times, action)
    }
}
