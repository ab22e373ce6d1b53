/*
 * Returns the response's needPopVipTips flag when called, so the read happens only when the
 * callable runs.
 */
package app.cloud.api

import com.cf.jgpdf.repo.cloud.bean.invite.response.ObtainedVipData
import java.util.concurrent.Callable

class ObtainedVipCallable(obtainedVipData: ObtainedVipData) : Callable<Any> {
    val data: ObtainedVipData = obtainedVipData
    override fun call(): Any {
        return data.needPopVipTips
    }

}
