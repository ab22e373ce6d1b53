/*
 * Builds the dialog text for a VIP-gated save of a scan result. Cloud strings from
 * beans.saveNoCertificate are merged with string-resource defaults, and numbers from the
 * PermissionResponse are then filled into the placeholders. All four sections (hasAdCountCfg,
 * hasCountCfg, dayCountUseUp, noUseCount) are filled first. Only afterwards does the one section
 * matching the response's counts get its format arguments. The other overrides give VipBase the
 * icon, the ad scene and the feature name.
 */
package app.vip.dialog

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.ad.AdScene
import com.cf.jgpdf.modules.vippermission.VipBase
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionBeans
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionDlgBean

class NoCertificateSavePermission : VipBase() {
    override fun buildDlgBean(
        result: PermissionResponse,
        beans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        // beans may be null, so every cloud lookup below is null-safe and each field falls back to
        // a local default.
        val cloudConfig = beans?.saveNoCertificate
        val dlgBean = VipPermissionDlgBean()
        // Only the hasAdCountCfg texts pass through fallbackIfBlank. The later sections use ?:,
        // which replaces only null, so a non-null cloud string there is used as given, even an
        // empty one.
        dlgBean.hasAdCountCfg.title = cloudConfig?.hasAdCountCfg?.title.fallbackIfBlank(getString(R.string.no_certificate_save_title1))
        dlgBean.hasAdCountCfg.btnNegativeTxt = cloudConfig?.hasAdCountCfg?.btnNegativeTxt.fallbackIfBlank(getString(R.string.ad_btn_text))
        dlgBean.hasAdCountCfg.btnPositiveText = cloudConfig?.hasAdCountCfg?.btnPositiveText
            .fallbackIfBlank(getString(R.string.no_certificate_save_ok_btn))

        dlgBean.hasCountCfg.title = cloudConfig?.hasCountCfg?.title ?: getString(R.string.no_certificate_save_title1)
        dlgBean.hasCountCfg.btnNegativeTxt = cloudConfig?.hasCountCfg?.btnNegativeTxt
            ?: getString(R.string.no_certificate_save_cancel_btn1)
        dlgBean.hasCountCfg.btnPositiveText = cloudConfig?.hasCountCfg?.btnPositiveText
            ?: getString(R.string.no_certificate_save_ok_btn)

        dlgBean.dayCountUseUp.title = (cloudConfig?.dayCountUseUp?.title) ?: getString(R.string.no_certificate_save_title2)
        dlgBean.dayCountUseUp.btnNegativeTxt = cloudConfig?.dayCountUseUp?.btnNegativeTxt
            ?: getString(R.string.no_certificate_save_cancel_btn2)

        dlgBean.dayCountUseUp.btnPositiveText = cloudConfig?.dayCountUseUp?.btnPositiveText
            ?: getString(R.string.no_certificate_save_ok_btn)

        dlgBean.noUseCount.title = (cloudConfig?.noUseCount?.title) ?: getString(R.string.no_certificate_save_title3)
        dlgBean.noUseCount.btnNegativeTxt = (cloudConfig?.noUseCount?.btnNegativeTxt) ?: ""

        dlgBean.noUseCount.btnPositiveText = cloudConfig?.noUseCount?.btnPositiveText
            ?: getString(R.string.no_certificate_save_ok_btn)

        dlgBean.introduceText1 = (cloudConfig?.introduceText1) ?: getString(R.string.no_certificate_save_intro1)
        dlgBean.introduceText2 = (cloudConfig?.introduceText2) ?: getString(R.string.no_certificate_save_intro2)
        dlgBean.introduceText3 = (cloudConfig?.introduceText3) ?: getString(R.string.no_certificate_save_intro3)

        dlgBean.yearVipFlag = cloudConfig?.yearVipFlag ?: 0


        // Ad count is checked first, so when both remainAdCount and remainCount are positive only
        // the ad section is formatted. Example: with remainAdCount 2 and limitCount 5, the title
        // is formatted with 5, and the ad button gets the constant 1, not the remaining ad count.
        if (result.remainAdCount > 0) {
            dlgBean.hasAdCountCfg.title =
                String.format(format = dlgBean.hasAdCountCfg.title, result.limitCount)
            dlgBean.hasAdCountCfg.btnNegativeTxt =
                String.format(format = dlgBean.hasAdCountCfg.btnNegativeTxt, 1)
        }else if (result.remainCount > 0) {
            // Example: remainCount 3 and limitCount 5 give a title formatted with 5 and a negative
            // button formatted with 3.
            dlgBean.hasCountCfg.title =
                String.format(format = dlgBean.hasCountCfg.title, result.limitCount)
            dlgBean.hasCountCfg.btnNegativeTxt =
                String.format(format = dlgBean.hasCountCfg.btnNegativeTxt, result.remainCount)
        }else  if (result.remainCount == 0) {
            // This is reached only with no ad count and remainCount exactly 0, so a negative
            // remainCount formats nothing. Only limitType 2 fills limitCount into the
            // dayCountUseUp negative button, and that section's title is left as configured.
            when (result.limitType) {
                2 -> {
                    dlgBean.dayCountUseUp.btnNegativeTxt =
                        String.format(format = dlgBean.dayCountUseUp.btnNegativeTxt, result.limitCount)
                }
            }
        }

        return dlgBean
    }

    override fun getIconRes(): Int {
        return 42
    }

    override fun getAdPlacement(): String {
        return AdScene.NON_CER_SAVE.scene
    }

    override fun getFeatureName(): String {
        return "save_scanresult_notcard"
    }
}
