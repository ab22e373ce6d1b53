/*
 * Used as an RxJava Function, this turns each login response into the VIP-info request from
 * CloudRequests. The response's contents are not read; its arrival alone triggers the fetch.
 */
package app.user

import com.cf.jgpdf.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.jgpdf.repo.cloud.bean.vip.response.VipInfoResp
import app.cloud.api.CloudRequests
import app.util.Logger
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object FetchVipAfterLogin : Function<LoginResponseBean, ObservableSource<VipInfoResp>> {
    override fun apply(t: LoginResponseBean): ObservableSource<VipInfoResp> {
        Logger.debug(
            "UserBehavior",
            "[fastLogin] ready to fetch vip info"
        )
        return CloudRequests.getVipInfo2()
    }
}
