/*
 * Fetches sent-card data and owns the cache that the mappers use to keep the last good responses.
 */
package app.cloud.api

import android.util.LruCache
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.repo.cloud.bean.invite.response.SentVipData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object VipRepository {
    /**
     * Holds at most 100 entries and drops the least recently used.
     */
    @JvmField
    val cache = LruCache<String, Any>(100)
    /**
     * Responses pass through SentVipMapper.
     */
    fun fetchSentVipData(): Observable<SentVipData> {
        val release = RequestBaseBean()
        return CloudClientHolder.prepareCloudApi(release)
            .getSentVipData(release)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .flatMap(SentVipMapper)
    }
}
