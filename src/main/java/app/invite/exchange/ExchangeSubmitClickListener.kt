/*
 * Handles the submit button on the VIP exchange screen. A tourist user gets the login dialog, an
 * empty code is rejected locally, and a non-empty code is sent as an ExchangeVipReq on the cloud
 * executor, with the result observed on the main thread. Both the success and the error path feed
 * the same (ret, msg) lambda. That lambda shows any message, refreshes VIP info when ret is 0 and
 * passes ret == 0 to ExchangeVipResultHandler.
 */
package app.invite.exchange

import android.view.View
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.invitevip.exchange.ExchangeVipActivity
import com.cf.jgpdf.modules.invitevip.exchange.ExchangeVipResultHandler
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.invitevip.ExchangeVipReq
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.UserBehavior
import app.cloud.api.CloudClientHolder
import app.invite.callback.CommonResultConsumer
import app.invite.callback.ErrorConsumer
import app.stats.VipFreeEvent
import app.util.ToastUtil
import app.common.util.CommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExchangeSubmitClickListener(private val activity: ExchangeVipActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val editText = activity.viewBinding.editTextSearch
        val inputCode = editText.text.toString()
        // Tourists never reach the request or the result handler.
        if (User.instance.isTourist()) {
            CommonUtils.showLoginDialog(activity, null)
        } else {
            // ExchangeVipResultHandler is used as a (Boolean) -> Unit, so the activity learns the
            // outcome through it in every non-tourist case.
            val callback: (Boolean) -> Unit = ExchangeVipResultHandler(activity)
            if (inputCode.isEmpty()) {
                ToastUtil.show(R.string.exchange_code_empty_tip)
                callback.invoke(false)
            } else {
                // Maps the server's (ret, msg) result onto the boolean callback
                val resultCallback: (Int, String) -> Unit = { ret, msg ->
                    // The server's message says that the code was redeemed or why it was refused.
                    if (msg.isNotEmpty()) {
                        ToastUtil.show(msg)
                    }
                    if (ret == 0) {
                        UserBehavior.getInstance().fetchVipInfo(null)
                    }
                    callback.invoke(ret == 0)
                }
                val req = ExchangeVipReq(inputCode)
                // A network error reaches resultCallback as ret -1 with an empty message, so no
                // toast is shown and the handler gets false.
                CloudClientHolder.prepareCloudApi(req).exchangeVip(req)
                    .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CommonResultConsumer(resultCallback), ErrorConsumer(resultCallback))
            }
        }
        // Reported on every click, including the tourist and empty-code cases, and before any
        // network result arrives.
        VipFreeEvent.reportVipFree(5, 2)
    }
}
