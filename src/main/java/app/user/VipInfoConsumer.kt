/*
 * Logs that VIP info was fetched, then passes the response to UserBehavior.applyVipInfo.
 */
package app.user

import com.cf.jgpdf.repo.cloud.bean.vip.response.VipInfoResp
import com.cf.jgpdf.user.UserBehavior
import app.util.Logger
import io.reactivex.functions.Consumer

class VipInfoConsumer(
    private val behavior: UserBehavior
) : Consumer<VipInfoResp> {
    override fun accept(t: VipInfoResp) {
        Logger.debug(
            "UserBehavior",
            "[fastLogin] fetch vip info succeed"
        )
        behavior.applyVipInfo(t)
    }
}
