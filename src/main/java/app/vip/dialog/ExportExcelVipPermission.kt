/*
 * Builds the texts of the Excel export VIP permission dialog for four sections: hasAdCountCfg,
 * hasCountCfg, dayCountUseUp and noUseCount. Each text is taken from the optional exportExcel
 * entry of the beans, otherwise from a string resource. The section that matches the quota in the
 * PermissionResponse then has its negative button text formatted with a count. The filled bean is
 * returned to the VipBase caller.
 */
package app.vip.dialog

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.ad.AdScene
import com.cf.jgpdf.modules.vippermission.VipBase
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionBeans
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionDlgBean

class ExportExcelVipPermission : VipBase() {

    override fun getIconRes(): Int {
        return 43
    }

    override fun getFeatureName(): String {
        return "ocr_export_excel"
    }

    override fun getAdPlacement(): String {
        return AdScene.OCR_EXCEL_EXPORT.scene
    }

    override fun buildDlgBean(result: PermissionResponse, beans: VipPermissionBeans?): VipPermissionDlgBean {

        // The beans, or their exportExcel entry, may be null. In that case every lookup below
        // yields null and takes its default.
        val talroTorDlgBean = beans?.exportExcel
        val dlgBean = VipPermissionDlgBean()

        dlgBean.hasAdCountCfg.title =
            fallbackIfBlank(
                talroTorDlgBean?.hasAdCountCfg?.title,
                getString2(R.string.export_excel_title)
            )
        dlgBean.hasAdCountCfg.btnNegativeTxt =
            fallbackIfBlank(talroTorDlgBean?.hasAdCountCfg?.btnNegativeTxt, getString2(R.string.ad_btn_text))
        dlgBean.hasAdCountCfg.btnPositiveText =
            fallbackIfBlank(
                talroTorDlgBean?.hasAdCountCfg?.btnPositiveText,
                getString2(R.string.vip_excel_positive)
            )

        // Unlike the ad section, which goes through fallbackIfBlank, these fields use ?:. Only a
        // null configured value takes the resource string, so an empty configured string is kept
        // as is.
        dlgBean.hasCountCfg.title =
            talroTorDlgBean?.hasCountCfg?.title ?: getString2(R.string.export_excel_title)
        dlgBean.hasCountCfg.btnNegativeTxt =
            talroTorDlgBean?.hasCountCfg?.btnNegativeTxt ?: getString2(R.string.ocr_try_out_txt)
        dlgBean.hasCountCfg.btnPositiveText =
            talroTorDlgBean?.hasCountCfg?.btnPositiveText ?: getString2(R.string.vip_excel_positive)


        dlgBean.dayCountUseUp.title =
            talroTorDlgBean?.dayCountUseUp?.title ?: getString2(R.string.export_excel_title2)
        dlgBean.dayCountUseUp.btnNegativeTxt =
            talroTorDlgBean?.dayCountUseUp?.btnNegativeTxt ?: getString2(R.string.next_day_try_out)
        dlgBean.dayCountUseUp.btnPositiveText =
            talroTorDlgBean?.dayCountUseUp?.btnPositiveText ?: getString2(R.string.vip_excel_positive)


        dlgBean.noUseCount.title =
            talroTorDlgBean?.noUseCount?.title ?: getString2(R.string.export_excel_title3)
        // There is no resource default here, so without a configured text this button text stays
        // empty.
        dlgBean.noUseCount.btnNegativeTxt = talroTorDlgBean?.noUseCount?.btnNegativeTxt ?: ""
        dlgBean.noUseCount.btnPositiveText =
            talroTorDlgBean?.noUseCount?.btnPositiveText ?: getString2(R.string.vip_excel_positive)


        //是否要展示年会员 按钮
        dlgBean.yearVipFlag = talroTorDlgBean?.yearVipFlag ?: 0


        // Only the first matching branch runs, so at most one section is formatted and the others
        // keep their raw text. For example, remainAdCount 0 and remainCount 3 formats only
        // hasCountCfg's button, with 3. A remainCount below 0, or 0 with a limitType other than 2,
        // formats nothing.
        if (result.remainAdCount > 0) {
            // The ad button is always filled with the fixed value 1, not with remainAdCount. If
            // the text has no placeholder, String.format ignores the extra argument.
            dlgBean.hasAdCountCfg.btnNegativeTxt = String.format(
                dlgBean.hasAdCountCfg.btnNegativeTxt, 1
            )
        } else if (result.remainCount > 0) {
            dlgBean.hasCountCfg.btnNegativeTxt = String.format(
                dlgBean.hasCountCfg.btnNegativeTxt, result.remainCount
            )

        } else if (result.remainCount == 0 && result.limitType == 2) {
            // Reached only when no uses remain under limitType 2. The button receives limitCount;
            // for example, a single %d with limitCount 5 becomes 5.
            dlgBean.dayCountUseUp.btnNegativeTxt = String.format(
                dlgBean.dayCountUseUp.btnNegativeTxt, result.limitCount
            )
        }


        return dlgBean
    }
}
