/*
 * Routes each payment outcome to the matching PayModule handler, passing the owner's payModule
 * with the order id, order bean and upload callback.
 */
package app.pay

import app.payment.PayCallback
import app.upload.api.UploadClient
import com.cf.jgpdf.ocpa.OcpaReport
import com.cf.jgpdf.repo.cloud.bean.pay.response.ResponsePayOrderBean

class PayResultListener(
    val owner: PayModule.AliPayHandler,
    val orderId: String?,
    val order: ResponsePayOrderBean,
    val callback: UploadClient.UploadCallback?
) : PayCallback {

    override fun onSuccess() {
        PayModule.onPaySuccess(owner.payModule, orderId, order, callback)
        // Only success also sends report code 4, after PayModule has handled it.
        OcpaReport.report(4)
    }

    override fun onCancel() {
        PayModule.onPayCancel(owner.payModule, orderId, order, callback)
    }

    /**
     * The failure status and info are not forwarded.
     */
    override fun onFailure(resultStatus: String, resultInfo: String) {
        PayModule.onPayFailed(owner.payModule, orderId, order, callback)
    }
}
