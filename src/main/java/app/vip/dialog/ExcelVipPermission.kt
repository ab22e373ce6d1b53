/*
 * Gives VipBase the settings for one feature: an icon value, the AdScene.OCR_EXCEL ad placement, a
 * feature name and a dialog bean. buildDlgBean first fills the texts of four dialog states, plus
 * the intro lines and the year flag, from beans?.ocrExcel, with string resources as fallbacks. It
 * then fills the format placeholders of whichever state the PermissionResponse counts select. A
 * new bean is built on each call, so nothing is kept between calls.
 */
package app.vip.dialog

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.ad.AdScene
import com.cf.jgpdf.modules.vippermission.VipBase
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionBeans
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionDlgBean

class ExcelVipPermission:VipBase() {
    override fun getIconRes(): Int = 8



    override fun getAdPlacement(): String {
        return AdScene.OCR_EXCEL.scene
    }

    override fun getFeatureName(): String {
        return "biaogeshibie"
    }

    override fun buildDlgBean(result: PermissionResponse, beans: VipPermissionBeans?): VipPermissionDlgBean {
        val dlgBean = VipPermissionDlgBean()
        // The three ad-state texts go through fallbackIfBlank. The states below use ?:, which
        // swaps in the resource only for null, so an empty configured string there is kept as is.
        dlgBean.hasAdCountCfg.title = beans?.ocrExcel?.hasAdCountCfg?.title.fallbackIfBlank(getString2(R.string.vip_excel_tip))
        dlgBean.hasAdCountCfg.btnNegativeTxt = beans?.ocrExcel?.hasAdCountCfg?.btnNegativeTxt.fallbackIfBlank(getString2(R.string.ad_btn_text))
        dlgBean.hasAdCountCfg.btnPositiveText = beans?.ocrExcel?.hasAdCountCfg?.btnPositiveText.fallbackIfBlank(getString2(R.string.vip_excel_positive))



        dlgBean.hasCountCfg.title = beans?.ocrExcel?.hasCountCfg?.title?: getString2(R.string.vip_excel_tip)

        dlgBean.hasCountCfg.btnNegativeTxt = beans?.ocrExcel?.hasCountCfg?.btnNegativeTxt?: getString2(R.string.ocr_try_out_txt)
        dlgBean.hasCountCfg.btnPositiveText = beans?.ocrExcel?.hasCountCfg?.btnPositiveText?: getString2(R.string.vip_excel_positive)

        dlgBean.dayCountUseUp.title = beans?.ocrExcel?.dayCountUseUp?.title?: getString2(R.string.excel_day_use_out_of_tip)
        dlgBean.dayCountUseUp.btnNegativeTxt = beans?.ocrExcel?.dayCountUseUp?.btnNegativeTxt?: getString2(R.string.next_day_try_out)
        dlgBean.dayCountUseUp.btnPositiveText = beans?.ocrExcel?.dayCountUseUp?.btnPositiveText?: getString2(R.string.vip_excel_positive)

        dlgBean.noUseCount.title = beans?.ocrExcel?.noUseCount?.title?: getString2(R.string.excel_use_out_of_tip)
        // With no configured text, this negative button becomes an empty string rather than a
        // resource.
        dlgBean.noUseCount.btnNegativeTxt = beans?.ocrExcel?.noUseCount?.btnNegativeTxt?: ""
        dlgBean.noUseCount.btnPositiveText = beans?.ocrExcel?.noUseCount?.btnPositiveText?: getString2(R.string.vip_excel_positive)

        dlgBean.introduceText1 = beans?.ocrExcel?.introduceText1?: getString2(R.string.excel_ocr_vip_dlg_txt1)
        dlgBean.introduceText2 = beans?.ocrExcel?.introduceText2?: getString2(R.string.excel_ocr_vip_dlg_txt2)
        dlgBean.introduceText3 = beans?.ocrExcel?.introduceText3?: getString2(R.string.excel_ocr_vip_dlg_txt3)
        dlgBean.introduceText4 = beans?.ocrExcel?.introduceText4?: getString2(R.string.excel_ocr_vip_dlg_txt4)
        dlgBean.yearVipFlag = beans?.ocrExcel?.yearVipFlag?: 0

        // Only one state's templates are formatted. Remaining ad chances come first. Otherwise a
        // positive remainCount fills hasCountCfg, and a zero remainCount with limitType 2 fills
        // only the dayCountUseUp button. Every other case, and noUseCount always, keeps its raw
        // text.
        if(result.getRemainAdCount() > 0){
            //仍有看广告机会
            dlgBean.hasAdCountCfg.title = String.format(dlgBean.hasAdCountCfg.title, result.limitCount)
            // The ad button is formatted with the constant 1, not with a count from the response.
            dlgBean.hasAdCountCfg.btnNegativeTxt = String.format(dlgBean.hasAdCountCfg.btnNegativeTxt, 1)
        }
        else{
            //无广告机会
            //先看仍有无次数
            if(result.remainCount > 0){
                //仍有次数
                dlgBean.hasCountCfg.title = String.format(dlgBean.hasCountCfg.title, result.limitCount)
                // With limitCount 5 and remainCount 3, the title is formatted with 5 and the
                // button with 3. A template with no specifier comes back unchanged, because
                // String.format ignores surplus arguments.
                dlgBean.hasCountCfg.btnNegativeTxt = String.format(dlgBean.hasCountCfg.btnNegativeTxt, result.remainCount)
            }
            else if(result.remainCount == 0 && result.limitType == 2){
                //每日无次数
                dlgBean.dayCountUseUp.btnNegativeTxt = String.format(dlgBean.dayCountUseUp.btnNegativeTxt, result.limitCount)
            }
        }
        return dlgBean
    }

}
