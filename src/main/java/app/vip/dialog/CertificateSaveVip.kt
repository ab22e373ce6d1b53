/*
 * Supplies the permission dialog for saving a scanned card: feature name, ad placement, icon and
 * texts. buildDlgBean copies the server-provided saveCertificate texts into each dialog state,
 * falls back to string resources, and then fills placeholders from the PermissionResponse counts.
 */
package app.vip.dialog

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.ad.AdScene
import com.cf.jgpdf.modules.vippermission.VipBase
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionBeans
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionDlgBean

class CertificateSaveVip() : VipBase() {
    override fun getFeatureName(): String {
        return "save_scanresult_card"
    }

    override fun getAdPlacement(): String {
        return AdScene.CER_SAVE.scene
    }

    override fun buildDlgBean(
        result: PermissionResponse,
        beans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        // beans may be null; then every text comes from resources.
        val certificateSave = beans?.saveCertificate
        return VipPermissionDlgBean().apply {
            // Only the ad-count texts go through fallbackIfBlank. The rest use ?:, which falls
            // back only on null, so an empty server string is kept there.
            hasAdCountCfg.title = certificateSave?.hasAdCountCfg?.title.fallbackIfBlank(getString2(R.string.certificate_save_title1))
            hasAdCountCfg.btnNegativeTxt = certificateSave?.hasAdCountCfg?.btnNegativeTxt
                .fallbackIfBlank(getString2(R.string.ad_btn_text))
            hasAdCountCfg.btnPositiveText = certificateSave?.hasAdCountCfg?.btnPositiveText
                .fallbackIfBlank(getString2(R.string.certificate_save_ok_btn))
            hasCountCfg.title = certificateSave?.hasCountCfg?.title ?: getString2(R.string.certificate_save_title1)
            hasCountCfg.btnNegativeTxt = certificateSave?.hasCountCfg?.btnNegativeTxt ?: getString2(R.string.certificate_save_cancel_btn1)
            hasCountCfg.btnPositiveText = certificateSave?.hasCountCfg?.btnPositiveText ?: getString2(R.string.certificate_save_ok_btn)
            dayCountUseUp.title = certificateSave?.dayCountUseUp?.title ?: getString2(R.string.certificate_save_title2)
            dayCountUseUp.btnNegativeTxt = certificateSave?.dayCountUseUp?.btnNegativeTxt ?: getString2(R.string.certificate_save_cancel_btn2)
            dayCountUseUp.btnPositiveText = certificateSave?.dayCountUseUp?.btnPositiveText ?: getString2(R.string.certificate_save_ok_btn)
            noUseCount.title = certificateSave?.noUseCount?.title ?: getString2(R.string.certificate_save_title3)
            // This negative button has no resource fallback and defaults to an empty string.
            noUseCount.btnNegativeTxt = certificateSave?.noUseCount?.btnNegativeTxt ?: ""
            noUseCount.btnPositiveText = certificateSave?.noUseCount?.btnPositiveText ?: getString2(R.string.certificate_save_ok_btn)
            introduceText1 =
                certificateSave?.introduceText1 ?: getString2(R.string.certificate_save_intro1)
            introduceText2 =
                certificateSave?.introduceText2 ?: getString2(R.string.certificate_save_intro2)
            introduceText3 =
                certificateSave?.introduceText3 ?: getString2(R.string.certificate_save_intro3)
            // Only one branch runs, in this order. With remainAdCount 0, remainCount 3 and
            // limitCount 5, the count title gets 5 and its negative button gets 3. The ad branch
            // always puts 1 in its button. String.format ignores unused arguments.
            if (result.remainAdCount > 0) {
                hasAdCountCfg.title = this.hasAdCountCfg.title.format(result.limitCount)
                hasAdCountCfg.btnNegativeTxt = this.hasAdCountCfg.btnNegativeTxt.format(1)
            } else if (result.remainCount > 0) {
                hasCountCfg.title = this.hasCountCfg.title.format(result.limitCount)
                hasCountCfg.btnNegativeTxt = this.hasCountCfg.btnNegativeTxt.format(result.remainCount)
            } else if (result.remainCount == 0 && result.limitType == 2) {
                dayCountUseUp.btnNegativeTxt = dayCountUseUp.btnNegativeTxt.format(result.limitCount)
            }
        }
    }

    override fun getIconRes(): Int {
        return 41
    }
}
