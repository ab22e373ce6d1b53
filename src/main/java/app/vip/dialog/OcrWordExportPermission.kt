/*
 * Builds the dialog text for the VIP-gated Word export of OCR results. Strings come from
 * beans.exportWord, with string resources as fallbacks, and then the section matching the
 * PermissionResponse counts is formatted. It follows the same order as the certificate-save
 * dialog: fill all four sections, then format one. Unlike that dialog, no title is formatted and
 * no introduce texts are set here, so those keep whatever VipPermissionDlgBean starts with.
 */
package app.vip.dialog

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.ad.AdScene
import com.cf.jgpdf.modules.vippermission.VipBase
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionBeans
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionDlgBean

class OcrWordExportPermission : VipBase() {
    override fun buildDlgBean(
        result: PermissionResponse,
        beans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        val cloudConfig = beans?.exportWord
        val dlgBean = VipPermissionDlgBean()
        // Only the ad section uses fallbackIfBlank. Elsewhere ?: keeps any non-null cloud string,
        // including an empty one.
        dlgBean.hasAdCountCfg.title = cloudConfig?.hasAdCountCfg?.title.fallbackIfBlank(getString(R.string.export_word_title))
        dlgBean.hasAdCountCfg.btnNegativeTxt = cloudConfig?.hasAdCountCfg?.btnNegativeTxt.fallbackIfBlank(getString(R.string.ad_btn_text))
        dlgBean.hasAdCountCfg.btnPositiveText = cloudConfig?.hasAdCountCfg?.btnPositiveText.fallbackIfBlank(getString(R.string.open_vip))

        dlgBean.hasCountCfg.title = cloudConfig?.hasCountCfg?.title ?: getString(R.string.export_word_title)
        dlgBean.hasCountCfg.btnNegativeTxt = cloudConfig?.hasCountCfg?.btnNegativeTxt ?: getString(R.string.ocr_try_out_txt)
        dlgBean.hasCountCfg.btnPositiveText =
            cloudConfig?.hasCountCfg?.btnPositiveText ?: getString(R.string.open_vip)

        dlgBean.dayCountUseUp.title = cloudConfig?.dayCountUseUp?.title ?: getString(R.string.export_word_title2)
        dlgBean.dayCountUseUp.btnNegativeTxt =
            (cloudConfig?.dayCountUseUp?.btnNegativeTxt) ?: getString(R.string.next_day_try_out)
        dlgBean.dayCountUseUp.btnPositiveText =
            cloudConfig?.dayCountUseUp?.btnPositiveText ?: getString(R.string.open_vip)

        dlgBean.noUseCount.title = cloudConfig?.noUseCount?.title ?: getString(R.string.export_word_title3)
        dlgBean.noUseCount.btnNegativeTxt = (cloudConfig?.noUseCount?.btnNegativeTxt) ?: ""

        dlgBean.noUseCount.btnPositiveText = (cloudConfig?.noUseCount?.btnPositiveText)
            ?: getString(R.string.open_vip)


        dlgBean.yearVipFlag = cloudConfig?.yearVipFlag ?: 0

        // Branches run in priority order: ad count, then remaining count, then an exhausted count.
        // With remainCount 4 and no ad count, the hasCountCfg negative button gets 4, while the ad
        // branch always uses the constant 1.
        if (result.remainAdCount > 0) {
            dlgBean.hasAdCountCfg.btnNegativeTxt =
                String.format(format = dlgBean.hasAdCountCfg.btnNegativeTxt, 1)
        } else if (result.remainCount > 0) {
            dlgBean.hasCountCfg.btnNegativeTxt =
                String.format(format = dlgBean.hasCountCfg.btnNegativeTxt, result.remainCount)
        } else  if (result.remainCount == 0) {
            // Only limitType 2 formats the daily-limit button with limitCount. Other limit types
            // leave the template text unchanged, and a negative remainCount skips all formatting.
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
        return 30
    }

    override fun getAdPlacement(): String {
        return AdScene.OCR_WORD_EXPORT.scene
    }

    override fun getFeatureName(): String {
        return "ocr_export_word"
    }
}
