/*
 * Logs whether an ad-count subtraction succeeded, counting it a success only when the response's
 * ret code is 0.
 */
package app.ad.request

import app.util.Logger
import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

object SubtractSuccessConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        val result = t as ResponseBaseBean
        Logger.info(
            "AdUtil", "subtract ad count result: " + (result.respCommon?.ret == 0)
        )
    }
}
