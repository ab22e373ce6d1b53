/*
 * Builds the texts of the format conversion VIP permission dialog for four sections:
 * hasAdCountCfg, hasCountCfg, dayCountUseUp and noUseCount. It also sets four introduction lines
 * and the year VIP flag. Each value comes from the optional talroTor entry of the beans, otherwise
 * from a string resource. The section that matches the PermissionResponse quota is then formatted
 * with its counts; this differs from the Excel variant in that titles also receive limitSubCount.
 */
package app.vip.dialog

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.ad.AdScene
import com.cf.jgpdf.modules.vippermission.VipBase
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionBeans
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionDlgBean

/**
 * 格式转换
 *
 */
class TalroTorVipPermission : VipBase() {

    override fun getIconRes(): Int {
        return 19
    }

    override fun getFeatureName(): String {
        return "geshizhuanhuan"
    }

    override fun getAdPlacement(): String {
        return AdScene.DOC_CONVERT.scene
    }

    override fun buildDlgBean(result: PermissionResponse, beans: VipPermissionBeans?): VipPermissionDlgBean {

        // If the beans or their talroTor entry is null, every field below takes its default.
        val talroTorDlgBean = beans?.talroTor
        val dlgBean = VipPermissionDlgBean()

        dlgBean.hasAdCountCfg.title =
            fallbackIfBlank(talroTorDlgBean?.hasAdCountCfg?.title, getString2(R.string.vip_lead_text))
        dlgBean.hasAdCountCfg.btnNegativeTxt =
            fallbackIfBlank(talroTorDlgBean?.hasAdCountCfg?.btnNegativeTxt, getString2(R.string.ad_btn_text))
        dlgBean.hasAdCountCfg.btnPositiveText =
            fallbackIfBlank(talroTorDlgBean?.hasAdCountCfg?.btnPositiveText, getString2(R.string.convert_all))

        // These use ?: rather than fallbackIfBlank, so only null falls back and an empty
        // configured string is kept.
        dlgBean.hasCountCfg.title = talroTorDlgBean?.hasCountCfg?.title ?: getString2(R.string.vip_lead_text)
        dlgBean.hasCountCfg.btnNegativeTxt =
            talroTorDlgBean?.hasCountCfg?.btnNegativeTxt ?: getString2(R.string.convert_try_out_txt)
        dlgBean.hasCountCfg.btnPositiveText =
            talroTorDlgBean?.hasCountCfg?.btnPositiveText ?: getString2(R.string.convert_all)


        dlgBean.dayCountUseUp.title = talroTorDlgBean?.dayCountUseUp?.title ?: getString2(R.string.vip_lead_text1)
        dlgBean.dayCountUseUp.btnNegativeTxt =
            talroTorDlgBean?.dayCountUseUp?.btnNegativeTxt ?: getString2(R.string.next_day_try_out)
        dlgBean.dayCountUseUp.btnPositiveText =
            talroTorDlgBean?.dayCountUseUp?.btnPositiveText ?: getString2(R.string.convert_all)


        dlgBean.noUseCount.title = talroTorDlgBean?.noUseCount?.title ?: getString2(R.string.vip_lead_text2)
        // There is no resource default for this text, so it is empty unless it is configured.
        dlgBean.noUseCount.btnNegativeTxt = talroTorDlgBean?.noUseCount?.btnNegativeTxt ?: ""
        dlgBean.noUseCount.btnPositiveText =
            talroTorDlgBean?.noUseCount?.btnPositiveText ?: getString2(R.string.convert_all)





        // 转换说明
        dlgBean.introduceText1 = talroTorDlgBean?.introduceText1 ?: getString2(R.string.doc_convert_text1)
        // The introduction lines fall back only on null, in the same way as the count sections.
        dlgBean.introduceText2 = talroTorDlgBean?.introduceText2 ?: getString2(R.string.doc_convert_text2)
        dlgBean.introduceText3 = talroTorDlgBean?.introduceText3 ?: getString2(R.string.doc_convert_text3)
        dlgBean.introduceText4 = talroTorDlgBean?.introduceText4 ?: getString2(R.string.doc_convert_text4)

        //是否要展示年会员 按钮
        dlgBean.yearVipFlag = talroTorDlgBean?.yearVipFlag ?: 0


        // Only the first matching branch runs, and untouched sections keep their raw templates. If
        // remainAdCount is above 0, the ad section is used even when remainCount is also positive.
        // A remainCount below 0, or 0 with a limitType other than 2, formats nothing.
        if (result.remainAdCount > 0) {
            // The title is given limitSubCount, while the button below is given the fixed value 1,
            // not a remaining count.
            dlgBean.hasAdCountCfg.title = String.format(
                dlgBean.hasAdCountCfg.title, result.limitSubCount
            )
            dlgBean.hasAdCountCfg.btnNegativeTxt = String.format(
                dlgBean.hasAdCountCfg.btnNegativeTxt, 1
            )
        } else if (result.remainCount > 0) {
            // The title is formatted with limitSubCount, the same way as in the ad branch.
            dlgBean.hasCountCfg.title = String.format(
                dlgBean.hasCountCfg.title, result.limitSubCount
            )
            // The two arguments are passed in the order limitSubCount, then remainCount. For
            // example, a "%d … %d" template with limitSubCount 20 and remainCount 3 gives 20 first
            // and then 3. Extra arguments are ignored when the template has fewer placeholders.
            dlgBean.hasCountCfg.btnNegativeTxt = String.format(
                dlgBean.hasCountCfg.btnNegativeTxt, result.limitSubCount, result.remainCount
            )

        } else if (result.remainCount == 0 && result.limitType == 2) {
            // Only the button is formatted here, with limitCount; the dayCountUseUp title stays as
            // configured.
            dlgBean.dayCountUseUp.btnNegativeTxt = String.format(
                dlgBean.dayCountUseUp.btnNegativeTxt, result.limitCount
            )
        }

        // The returned bean holds every section, formatted or not.
        return dlgBean
    }
}
