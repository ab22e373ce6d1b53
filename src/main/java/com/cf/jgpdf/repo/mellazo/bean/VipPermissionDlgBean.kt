/*
 * Dialog settings for one VIP-gated feature: a yearly-VIP flag, four dialog contents for different
 * usage-count states, and four intro texts.
 */
package com.cf.jgpdf.repo.mellazo.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VipPermissionDlgBean {
    //是否是年费VIP,0=否，1=是
    @SerializedName("is_year")
    var yearVipFlag: Int = 0

    /**
     * These four are val, yet Gson still sets them by reflection; each starts as an empty
     * VipDialogContent, so a missing key leaves empty strings rather than null.
     */
    @SerializedName("has_ad_count")
    val hasAdCountCfg: VipDialogContent = VipDialogContent()

    @SerializedName("has_count")
    val hasCountCfg: VipDialogContent = VipDialogContent()

    @SerializedName("day_count_use_up")
    val dayCountUseUp: VipDialogContent = VipDialogContent()

    @SerializedName("no_use_count_v2")
    val noUseCount: VipDialogContent = VipDialogContent()

    @SerializedName("intro_text1")
    var introduceText1: String = ""

    @SerializedName("intro_text2")
    var introduceText2: String = ""

    @SerializedName("intro_text3")
    var introduceText3: String = ""

    @SerializedName("intro_text4")
    var introduceText4: String = ""
}
