/*
 * Turns a combined permission and ad-config response into the callback's argument. When ret is 0
 * the argument is the permission with the ad fields copied in; otherwise it is null.
 */
package app.vip.dialog

import com.cf.jgpdf.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import io.reactivex.functions.Consumer

class PermissionResultConsumer(
    private val callback: ((PermissionResponse?) -> Unit)?
) : Consumer<GetPermissionResponseBean> {
    override fun accept(t: GetPermissionResponseBean) {
        if (t.respCommon?.ret == 0) {
            // A missing ad config counts as 0 ad views left, so OcrTranslateVipProvider skips its
            // ad branch.
            t.permission.remainAdCount = t.adSceneCfg?.remainCount ?: 0
            t.permission.adPos = t.adSceneCfg?.adPos
            callback?.invoke(t.permission)
        } else {
            callback?.invoke(null)
        }
    }
}
