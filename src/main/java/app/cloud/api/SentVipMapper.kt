/*
 * Keeps the last successful sent-card response in VipRepository.cache. A response with a non-null
 * respCommon and ret 0 is stored and emitted; any other emits the stored copy, or itself if none
 * is stored.
 */
package app.cloud.api

import com.cf.jgpdf.repo.cloud.bean.invite.response.SentVipData
import io.reactivex.Observable
import io.reactivex.functions.Function

object SentVipMapper:Function<SentVipData,Observable<SentVipData>> {
    override fun apply(t: SentVipData): Observable<SentVipData> {
        var sourceData = t
        if (sourceData.respCommon != null && sourceData.respCommon!!.ret == 0) {
            VipRepository.cache.put("usergrowth/query_send_vipcards", sourceData)
        } else {
            // fall back to the last successful response, if any
            sourceData = VipRepository.cache.get("usergrowth/query_send_vipcards") as SentVipData? ?: sourceData
        }
        return Observable.fromArray(sourceData)
    }
}
