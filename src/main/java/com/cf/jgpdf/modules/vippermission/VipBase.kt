/*
 * Gates a paid feature behind a permission check. Subclasses supply the feature name, the ad
 * placement, the icon and the dialog content. showDialog sends tourists to login. For everyone
 * else it fetches the remaining counts, then either proceeds at once or loads cloud config and
 * shows a VIP dialog. Choosing the positive action there plays an ad, spends a remaining use, does
 * nothing, or opens MainActivity. adUnlocked records whether an ad unlocked the feature, and
 * reportShown later uses it to decide whether to deduct from the ad count or the permission count.
 */
package com.cf.jgpdf.modules.vippermission

import android.app.Activity
import android.content.Intent
import app.ad.request.AdListener
import app.ad.request.AdSubtractor
import app.ads.AdParam
import app.ads.loader.AdProvider
import app.login.showLoginDialogDefault
import app.stats.AdEvent
import app.util.Logger
import app.util.ToastUtil
import app.vip.dialog.VipDialogHelper
import app.vip.dialog.VipPermissionHelper
import com.cf.baselib.util.AppUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.adlib.AdMgr
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionBeans
import com.cf.jgpdf.repo.mellazo.bean.VipPermissionDlgBean
import com.cf.jgpdf.user.User

abstract class VipBase {

    fun showDialog(
        activity: Activity,
        showLoading: Boolean = true,
        toNext: (permission: PermissionResponse, adPlacement: String?) -> Unit
    ) {
        // Tourists get the login dialog, and no permission fetch happens.
        if (User.instance.isTourist()) {
            // 检测是否为游客
            showLoginDialogDefault(activity)
            return
        }
        val featureName = getFeatureName()
        val adPlacement = getAdPlacement()
        val awesomeDialog = AwesomeDialog.MessageBuilder(activity)
            .build()
        // The loading dialog is always built but shown only on request. The fetch callback
        // dismisses it either way.
        if (showLoading) {
            awesomeDialog.show()
        }
        // 获取权限剩余次数
        VipPermissionHelper.fetchPermissionState(
            featureName,
            adPlacement,
        ) {
            awesomeDialog.dismiss()
            if (activity.isDestroyed || activity.isFinishing) return@fetchPermissionState
            if (it == null) {
                ToastUtil.show(activity.getString(R.string.vip_permission_check_failed))
                return@fetchPermissionState
            }
            val limitType = it.limitType
            // With limitType 1 the feature proceeds with a null ad placement, skipping every count
            // check and the dialog.
            if (limitType == 1) {
                toNext(it, null)
                return@fetchPermissionState
            }
            // For these three features only a yearly VIP counts as a VIP.
            val vip = if (featureName == "biaogeshibie" ||
                featureName == "ocr_export_excel" ||
                featureName == "ocr_advanced"
            ) {
                User.instance.isYearlyVip()
            } else {
                User.instance.isVip()
            }
            // 会员的使用次数已用完
            if (
                limitType != 1 &&
                it.remainCount <= 0 && vip
            ) {
                // Example: a VIP with remainCount 0 only sees this toast. A non-VIP with 0 falls
                // through to the dialog.
                ToastUtil.show(getString2(R.string.use_time_over))
                return@fetchPermissionState
            }
            // 读取云端配置
            MellaZoCenter.loadMellaZo { _, mellaZo ->
                val dlgBean =
                    buildDlgBean(it, mellaZo?.vipPermissionBeans)
                // Ad uses take priority. Example: remainAdCount 1 and remainCount 0 gives
                // hasAdCountCfg, while both at 0 with limitType 2 gives dayCountUseUp.
                val contentCfg = when {
                    it.remainAdCount > 0 -> dlgBean.hasAdCountCfg
                    it.remainCount > 0 -> dlgBean.hasCountCfg
                    it.remainCount == 0 && limitType == 2 -> dlgBean.dayCountUseUp
                    else -> dlgBean.noUseCount
                }
                val dialogInfo = VipDlgContentView.DialogInfo(
                    contentCfg.title,
                    contentCfg.btnPositiveText,
                    contentCfg.btnNegativeTxt,
                    getIconRes(),
                    dlgBean.introduceText1,
                    dlgBean.introduceText2,
                    dlgBean.introduceText3,
                    dlgBean.introduceText4,
                    dlgBean.yearVipFlag == 1,
                )
                // 弹出会员提示弹框
                it.adPos?.run {
                    // Event 1 is reported as the dialog is shown, with an empty string for any
                    // missing id.
                    AdEvent.reportAd(posId ?: "", providerName ?: "", 1)
                }
                VipDialogHelper.showVipDialog(
                    activity, dialogInfo
                ) { resultCode ->
                    when (resultCode) {
                        // Only result code 2 is handled. Its branches follow the same order as
                        // contentCfg, so the action matches the text the dialog showed.
                        2 -> {
                            if (it.remainAdCount > 0) {
                                // 使用广告
                                Logger.info("VipBase", "require advertisement")
                                val adPos = it.adPos ?: return@showVipDialog
                                AdEvent.reportAd(adPos.posId ?: "", adPos.providerName ?: "", 2)
                                val callback: (Boolean) -> Unit = { success ->
                                    if (success) {
                                        // Marks an ad unlock so that reportShown deducts from the
                                        // ad count.
                                        adUnlocked = true
                                        toNext(it, adPlacement)
                                    } else {
                                        ToastUtil.show(R.string.ad_failed)
                                    }
                                }
                                // If any of the three ad fields is null, nothing loads and no
                                // message is shown.
                                if (adPos.posId != null && adPos.adId != null && adPos.providerName != null) {
                                    // 加载广告
                                    val adParam = AdParam(adPos.posId!!, adPos.adId!!, adPos.providerName!!)
                                    with(AdMgr.ins) {
                                        // 按广告平台创建加载器
                                        val adProvider = when (adParam.providerName) {
                                            "tt" -> AdProvider()
                                            else -> AdProvider()
                                        }
                                        adProvider.loadAd(activity, adParam, AdListener(callback))
                                    }
                                }
                            } else if (it.remainCount > 0) {
                                // 使用次数还有
                                adUnlocked = false
                                // adUnlocked was reset just above, so reportShown deducts from the
                                // permission count.
                                toNext(it, null)
                            } else if (it.remainCount == 0 && limitType == 2) {
                                // 每日次数已用完
                            } else {
                                // 跳转到邀请页
                                val intent = Intent(activity, MainActivity::class.java)
                                // Opens MainActivity with extra_target_tab_index set to 1.
                                intent.putExtra("extra_target_tab_index", 1)
                                activity.startActivity(intent)
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Sent to fetchPermissionState and deducePermissionCount, and compared with the three names
     * that require a yearly VIP.
     */
    abstract fun getFeatureName(): String

    abstract fun getAdPlacement(): String

    abstract fun getIconRes(): Int

    /**
     * vipPermissionBeans is null when the cloud config did not load.
     */
    abstract fun buildDlgBean(
        permission: PermissionResponse,
        vipPermissionBeans: VipPermissionBeans?,
    ): VipPermissionDlgBean

    /**
     * Reads strings from the application context, so no activity is needed.
     */
    fun getString2(id: Int): String {
        return AppUtil.getContext().getString(id)
    }

    fun getString(id: Int): String = getString2(id)

    /**
     * Shared between the dialog flow and reportShown. The limitType 1 path leaves it unchanged.
     */
    var adUnlocked = false

    /**
     * Example: null or "  " returns local, and "abc" returns "abc".
     */
    fun String?.fallbackIfBlank(local: String) = if (isNullOrBlank()) local else this

    fun String?.orDefault(local: String) = fallbackIfBlank(local)

    @JvmName("fallbackIfBlankOf")
    fun fallbackIfBlank(value: String?, local: String) = value.fallbackIfBlank(local)

    /**
     * Meant to run after the feature has been used, so that the count matching the unlock path is
     * deducted.
     */
    fun reportShown() {
        if (adUnlocked) {
            AdSubtractor.subtractAdCount2(getAdPlacement())
        } else {
            VipPermissionHelper.deducePermissionCount(getFeatureName())
        }
    }
}
