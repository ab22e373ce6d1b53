package app.invite.exchange

import android.view.View
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.invitevip.`InviteVipUtil$exchangeVip$1`
import com.cf.jgpdf.modules.invitevip.exchange.ExchangeVipActivity
import com.cf.jgpdf.modules.invitevip.exchange.`ExchangeVipActivity$doExchangeVip$1`
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.invitevip.ExchangeVipReq
import com.cf.jgpdf.user.User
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
        // Tourists only see the login dialog. No request is sent and no callback runs.
        if (User.instance.isTourist()) {
            CommonUtils.showLoginDialogDefault(activity, null)
        } else {
            val callback: (Boolean) -> Unit = `ExchangeVipActivity$doExchangeVip$1`(activity)
            // Empty input never reaches the server, but the callback still receives false.
            if (inputCode.isEmpty()) {
                ToastUtil.show(R.string.exchange_code_empty_tip)
                callback.invoke(false)
            } else {
                // Maps the server's (ret, msg) result onto the boolean callback
                val resultCallback: (Int, String) -> Unit = `InviteVipUtil$exchangeVip$1`(callback)
                val req = ExchangeVipReq(inputCode)
                // The request runs on CloudExecutor's threads. Results and errors are both
                // delivered on the main thread.
                CloudClientHolder.prepareCloudApi(req).exchangeVip(req)
                    .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CommonResultConsumer(resultCallback), ErrorConsumer(resultCallback))
            }
        }
        // This is reported on every click, including the tourist and empty-input cases.
        VipFreeEvent.reportVipFree(5, 2)
    }
}
