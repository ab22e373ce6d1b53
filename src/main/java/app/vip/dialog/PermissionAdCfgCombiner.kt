/*
 * Joins the two responses for Observable.combineLatest by storing the ad config on the permission
 * response, which is changed and returned as the same object.
 */
package app.vip.dialog

import com.cf.jgpdf.repo.cloud.bean.adcfg.AdCfgResp
import com.cf.jgpdf.repo.cloud.bean.config.response.GetPermissionResponseBean
import io.reactivex.functions.BiFunction

object PermissionAdCfgCombiner :
    BiFunction<GetPermissionResponseBean, AdCfgResp, GetPermissionResponseBean> {
    override fun apply(permissionResp: GetPermissionResponseBean, adCfgResp: AdCfgResp): GetPermissionResponseBean {
        permissionResp.adSceneCfg = adCfgResp
        return permissionResp
    }
}
