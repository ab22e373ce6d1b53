/*
 * Gives VipBase the settings for one feature in a single or a batch form: an icon value, the
 * AdScene.OCR ad placement, a feature name chosen by batch, and a dialog bean. buildDlgBean reads
 * every dialog text, the intro lines and the year flag from beans?.ocrDefault, falling back to
 * string resources. It then formats the placeholders of the state chosen by the PermissionResponse
 * counts. Both forms share the placement and the dialog texts; batch changes only the feature
 * name.
 */
package app.vip.dialog

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.ad.AdScene
import com.cf.jgpdf.modules.vippermission.VipBase
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionBeans
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionDlgBean

class OcrVipPermission(@JvmField val batch: Boolean):VipBase(){
    override fun getIconRes(): Int {
        return 23
    }

    override fun getAdPlacement(): String {
        return AdScene.OCR.scene
    }

    override fun getFeatureName(): String {
        return if(batch) "piliangshibie" else "ocr"
    }

    override fun buildDlgBean(result: PermissionResponse, beans: VipPermissionBeans?): VipPermissionDlgBean {
        val dialogBean = VipPermissionDlgBean()
        // The ad-state texts use fallbackIfBlank, while later states use ?:, which replaces only
        // null. An empty configured string in those later states therefore reaches the dialog
        // unchanged.
        dialogBean.hasAdCountCfg.title = beans?.ocrDefault?.hasAdCountCfg?.title.fallbackIfBlank(getString2(R.string.ocr_try_out))
        dialogBean.hasAdCountCfg.btnNegativeTxt = beans?.ocrDefault?.hasAdCountCfg?.btnNegativeTxt.fallbackIfBlank(getString2(R.string.ad_btn_text))
        dialogBean.hasAdCountCfg.btnPositiveText = beans?.ocrDefault?.hasAdCountCfg?.btnPositiveText.fallbackIfBlank(getString2(R.string.open_vip))

        dialogBean.hasCountCfg.title = beans?.ocrDefault?.hasCountCfg?.title ?: getString2(R.string.ocr_try_out)
        dialogBean.hasCountCfg.btnNegativeTxt = beans?.ocrDefault?.hasCountCfg?.btnNegativeTxt ?: getString2(R.string.ocr_try_out_txt)
        dialogBean.hasCountCfg.btnPositiveText = beans?.ocrDefault?.hasCountCfg?.btnPositiveText ?: getString2(R.string.open_vip)

        dialogBean.dayCountUseUp.title = beans?.ocrDefault?.dayCountUseUp?.title ?: getString2(R.string.ocr_day_use_out_of_tip)
        dialogBean.dayCountUseUp.btnNegativeTxt = beans?.ocrDefault?.dayCountUseUp?.btnNegativeTxt ?: getString2(R.string.next_day_try_out)
        dialogBean.dayCountUseUp.btnPositiveText = beans?.ocrDefault?.dayCountUseUp?.btnPositiveText ?: getString2(R.string.open_vip)

        dialogBean.noUseCount.title = beans?.ocrDefault?.noUseCount?.title ?: getString2(R.string.ocr_use_out_of_tip)
        // If this text is not configured, the negative button of the no-count state gets an empty
        // string instead of a resource.
        dialogBean.noUseCount.btnNegativeTxt = beans?.ocrDefault?.noUseCount?.btnNegativeTxt ?: ""
        dialogBean.noUseCount.btnPositiveText = beans?.ocrDefault?.noUseCount?.btnPositiveText ?: getString2(R.string.open_vip)

        dialogBean.introduceText1 = beans?.ocrDefault?.introduceText1 ?: getString2(R.string.ocr_vip_default_tip1)
        dialogBean.introduceText2 = beans?.ocrDefault?.introduceText2 ?: getString2(R.string.ocr_vip_default_tip2)
        dialogBean.introduceText3 = beans?.ocrDefault?.introduceText3 ?: getString2(R.string.ocr_vip_default_tip3)
        dialogBean.introduceText4 = beans?.ocrDefault?.introduceText4 ?: getString2(R.string.ocr_vip_default_tip4)
        dialogBean.yearVipFlag = beans?.ocrDefault?.yearVipFlag ?: 0

        // The ad branch wins whenever remaining ad chances are above zero, even if remainCount is
        // also positive. Without ad chances, remainCount 0 is formatted only when limitType is 2.
        // Negative counts, other limit types and the noUseCount texts are left unformatted.
        if(result.getRemainAdCount() > 0){
            //仍有看广告机会
            dialogBean.hasAdCountCfg.title = String.format(dialogBean.hasAdCountCfg.title, result.limitCount)
            // The button template always receives 1, whatever the response says.
            dialogBean.hasAdCountCfg.btnNegativeTxt = String.format(dialogBean.hasAdCountCfg.btnNegativeTxt, 1)
        }
        else{
            //无广告机会
            //先看仍有无次数
            if(result.remainCount > 0){
                //仍有次数
                dialogBean.hasCountCfg.title = String.format(dialogBean.hasCountCfg.title, result.limitCount)
                // For example, limitCount 10 and remainCount 2 put 10 into the title and 2 into
                // the button. Surplus arguments are ignored by String.format, so a template
                // without specifiers is returned unchanged.
                dialogBean.hasCountCfg.btnNegativeTxt = String.format(dialogBean.hasCountCfg.btnNegativeTxt, result.remainCount)
            }
            else if(result.remainCount == 0 && result.limitType == 2){
                //每日无次数
                dialogBean.dayCountUseUp.btnNegativeTxt = String.format(dialogBean.dayCountUseUp.btnNegativeTxt, result.limitCount)
            }
        }

        return dialogBean
    }
}
