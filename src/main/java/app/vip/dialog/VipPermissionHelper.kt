/*
 * Queries and deducts usage permissions through cloud requests. fetchPermissionState passes a
 * PermissionResponse, or null on failure, to the callback on the Android main thread. Without an
 * ad scene it handles the permission response inline. With an ad scene it pairs the response with
 * that scene's ad config through PermissionAdCfgCombiner and PermissionResultConsumer.
 * deduceOrFetchAdCfg chooses which counter to spend: the permission count when there is no ad
 * scene, or the scene's ad count otherwise.
 */
package app.vip.dialog

import android.annotation.SuppressLint
import app.ad.request.AdSubtractor
import app.cloud.api.CloudAPIBuilder
import app.cloud.api.CloudRequests
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.adcfg.AdCfgReq
import com.cf.jgpdf.repo.cloud.bean.config.request.DoDeducePermissionCountRequestBean
import com.cf.jgpdf.repo.cloud.bean.config.request.GetPermissionRequestBean
import com.cf.jgpdf.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object VipPermissionHelper {

    @SuppressLint("CheckResult")
    fun fetchPermissionState(
        key: String,
        adScene: String?,
        callback: ((PermissionResponse?) -> Unit)?
    ) {
        // Null and empty scenes both take this path, the same split that deduceOrFetchAdCfg uses.
        if (adScene.isNullOrEmpty()) {
            // 不感知视频广告的权限
            CloudRequests.fetchPermission(
                GetPermissionRequestBean(key)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<GetPermissionResponseBean> { t ->
                    if (t.respCommon?.ret == 0) {
                        callback?.invoke(t.permission)
                    } else {
                        callback?.invoke(null)
                    }
                }, Consumer<Throwable> {
                    // Request errors also reach the callback as null here.
                    callback?.invoke(null)
                })
        } else {
            //感知到视频广告的权限
            val fetchPermission = CloudRequests.fetchPermission(
                GetPermissionRequestBean(key)
            )
            val adCfgReq = AdCfgReq().apply {
                this.scene = adScene
            }
            // Only the ad-config request is given an explicit subscribe scheduler, backed by the
            // cloud executor.
            val fetchAdCfg = CloudAPIBuilder.build(adCfgReq)
                .queryAdCfg(adCfgReq)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))

            // combineLatest emits only after both sources have emitted, so the ad config is
            // attached before the consumer reads it.
            Observable.combineLatest(
                fetchPermission, fetchAdCfg,
                PermissionAdCfgCombiner
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    PermissionResultConsumer(callback),
                    PermissionErrorLogger
                )
        }
    }

    fun deducePermissionCount(permissionKey: String) {
        // Each call requests a deduction of exactly 1; the request is subscribed but its result is
        // ignored.
        val requestBean = DoDeducePermissionCountRequestBean(permissionKey, 1)
        CloudAPIBuilder.build(requestBean)
            .doDeducePermissionCount(requestBean)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .subscribe()
    }

    fun deduceOrFetchAdCfg(adScene: String?, permissionKey: String) {
        if (adScene.isNullOrEmpty()) {
            deducePermissionCount(permissionKey)
        } else {
            AdSubtractor.subtractAdCount2(adScene)
        }
    }
}
