/*
 * Maps a response to an Observable that emits its needPopVipTips flag once; fromCallable defers
 * the read until subscription.
 */
package app.cloud.api

import com.cf.jgpdf.repo.cloud.bean.invite.response.ObtainedVipData
import io.reactivex.Observable
import io.reactivex.functions.Function

object ObtainedVipMapper:Function<ObtainedVipData,Observable<Any>> {
    override fun apply(t: ObtainedVipData): Observable<Any> {
        val sourceData = t
        return Observable.fromCallable(ObtainedVipCallable(sourceData))
    }
}
