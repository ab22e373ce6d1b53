/*
 * Issues single cloud calls: each method stamps its request bean through CloudClientHolder, calls
 * the matching endpoint and moves the network work onto the CloudExecutor pool.
 */
package app.cloud.api

import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.repo.cloud.bean.config.request.GetPermissionRequestBean
import com.cf.jgpdf.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.jgpdf.repo.cloud.bean.login.request.LoginRequestBean
import com.cf.jgpdf.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.jgpdf.repo.cloud.bean.vip.response.VipInfoResp
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object CloudRequests {

    /**
     * Wraps the shared executor in a new Scheduler on each call; the executor itself is reused.
     */
    @JvmStatic
    fun getSubscribeScheduler(): Scheduler {

        return Schedulers.from(CloudExecutor.getExecutor())
    }

    @JvmStatic
    fun getVipInfo2(): Observable<VipInfoResp> {
        // The bean is stamped here on the caller's thread when the Observable is built, not at
        // subscription; subscribeOn moves only the request itself.
        var release = RequestBaseBean()
        return CloudClientHolder.prepareCloudApi(release)
            .getVipInfo(release)
            .subscribeOn(getSubscribeScheduler())
    }

    @JvmStatic
    fun touristLogin2(req: LoginRequestBean): Observable<LoginResponseBean> {
        return CloudClientHolder.prepareCloudApi(req)
            .touristLogin(req)
            .subscribeOn(getSubscribeScheduler())
    }

    @JvmStatic
    fun fetchPermission(req: GetPermissionRequestBean): Observable<GetPermissionResponseBean> {
        return CloudClientHolder.prepareCloudApi(req)
            .getPermission(req)
            .subscribeOn(getSubscribeScheduler())
    }
}
