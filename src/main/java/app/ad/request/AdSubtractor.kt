/*
 * Asks the cloud service to subtract the ad count for a scene; the call runs on the cloud
 * executor's threads and its result or error reaches the two shared consumers on the main thread.
 */
package app.ad.request

import android.annotation.SuppressLint
import app.cloud.api.CloudAPIBuilder
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.adcfg.AdCfgReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AdSubtractor {

    @SuppressLint("CheckResult")
    fun subtractAdCount2(scene: String?) {
        // A null scene sends nothing.
        if (scene != null) {
            val req = AdCfgReq()
            req.scene = scene
            CloudAPIBuilder.build(req).subtractAdCount(req).subscribeOn(
                Schedulers.from(
                    CloudExecutor.executor
                )
            ).observeOn(AndroidSchedulers.mainThread()
            ).subscribe(SubtractSuccessConsumer, SubtractErrorConsumer)
        }
    }
}
