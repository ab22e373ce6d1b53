/*
 * Supplies the OCR-translate feature's ad placement, feature key, icon and the texts of its VIP
 * permission dialog. buildDlgBean first fills every text of the four dialog states from the remote
 * ocrTranslate config, falling back to string resources. It then fills format placeholders in only
 * the one state that the permission result selects. Ad views left are checked first, then plain
 * remaining uses, and the daily limit last.
 */
package app.vip.dialog

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.ad.AdScene
import com.cf.jgpdf.modules.vippermission.VipBase
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionBeans
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionDlgBean

/**
 * OCR翻译 会员权限配置
 */
class OcrTranslateVipProvider : VipBase() {

    override fun getAdPlacement(): String {
        return AdScene.OCR_TRANSLATE.scene
    }

    override fun getFeatureName(): String {
        return "ocr_for_translate"
    }

    override fun getIconRes(): Int {
        return 9
    }

    override fun buildDlgBean(
        result: PermissionResponse,
        beans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        // beans may be null, and so may any part of it; each field below then takes its string
        // resource default.
        val cfg = beans?.ocrTranslate

        val dlgBean = VipPermissionDlgBean()
        dlgBean.hasAdCountCfg.title =
            cfg?.hasAdCountCfg?.title.orDefault(getString(R.string.ocr_try_out))
        dlgBean.hasAdCountCfg.btnNegativeTxt =
            cfg?.hasAdCountCfg?.btnNegativeTxt.orDefault(getString(R.string.ad_btn_text))
        dlgBean.hasAdCountCfg.btnPositiveText =
            cfg?.hasAdCountCfg?.btnPositiveText.orDefault(getString(R.string.open_vip))
        dlgBean.hasCountCfg.title = cfg?.hasCountCfg?.title
            ?: getString(R.string.ocr_try_out)
        dlgBean.hasCountCfg.btnNegativeTxt = cfg?.hasCountCfg?.btnNegativeTxt
            ?: getString(R.string.ocr_try_out_txt)
        dlgBean.hasCountCfg.btnPositiveText =
            cfg?.hasCountCfg?.btnPositiveText
                ?: getString(R.string.open_vip)

        dlgBean.dayCountUseUp.title = cfg?.dayCountUseUp?.title
            ?: getString(R.string.translate_day_use_out_of_tip)
        dlgBean.dayCountUseUp.btnNegativeTxt = cfg?.dayCountUseUp?.btnNegativeTxt
            ?: getString(R.string.next_day_try_out)
        dlgBean.dayCountUseUp.btnPositiveText =
            cfg?.dayCountUseUp?.btnPositiveText
                ?: getString(R.string.open_vip)

        dlgBean.noUseCount.title = cfg?.noUseCount?.title
            ?: getString(R.string.translate_use_out_of_tip)
        dlgBean.noUseCount.btnNegativeTxt = cfg?.noUseCount?.btnNegativeTxt ?: ""
        dlgBean.noUseCount.btnPositiveText =
            cfg?.noUseCount?.btnPositiveText
                ?: getString(R.string.open_vip)

        dlgBean.introduceText1 = cfg?.introduceText1
            ?: getString(R.string.ocr_vip_translate_tip1)
        dlgBean.introduceText2 = cfg?.introduceText2
            ?: getString(R.string.ocr_vip_translate_tip2)
        dlgBean.introduceText3 = cfg?.introduceText3
            ?: getString(R.string.ocr_vip_translate_tip3)

        dlgBean.yearVipFlag = cfg?.yearVipFlag ?: 0
        // Only one branch runs: with remainAdCount 1 and remainCount 3, the ad texts get formatted
        // while the hasCountCfg texts stay unformatted.
        if (result.remainAdCount > 0) {
            // The title's placeholder takes limitCount, while the negative button always gets the
            // fixed count 1.
            dlgBean.hasAdCountCfg.title =
                dlgBean.hasAdCountCfg.title.format(result.limitCount)
            dlgBean.hasAdCountCfg.btnNegativeTxt =
                dlgBean.hasAdCountCfg.btnNegativeTxt.format(1)
        } else if (result.remainCount > 0) {
            dlgBean.hasCountCfg.title =
                dlgBean.hasCountCfg.title.format(result.limitCount)
            // For example, limitCount 5 and remainCount 2 put 5 into the title and 2 into the
            // negative button text.
            dlgBean.hasCountCfg.btnNegativeTxt =
                dlgBean.hasCountCfg.btnNegativeTxt.format(result.remainCount)
        } else if (result.remainCount == 0
            && result.limitType == 2 //每日上限
        ) {
            dlgBean.dayCountUseUp.btnNegativeTxt =
                dlgBean.dayCountUseUp.btnNegativeTxt.format(result.limitCount)
        }
        return dlgBean
    }
}
