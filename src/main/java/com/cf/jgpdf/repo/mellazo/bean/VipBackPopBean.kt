/*
 * Settings for the VIP popup shown on going back: subtitle text and its flag, a show count that
 * starts at -1, and discount-ticket texts. Defaults apply to any key missing from the JSON.
 */
package com.cf.jgpdf.repo.mellazo.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VipBackPopBean {
    // 子标题文案
    @SerializedName("sub_title_text")
    var subTitle: String = "「示例科技」旗下文件扫描软件"

    // 显示设定, 次数 + 1, 每次加
    @SerializedName("show_times")
    var showTimes: Int = -1

    // 是否显示文案
    @SerializedName("sub_title_show")
    var subTitleShowFlag: Int = 1

    // 打折部分代码
    @SerializedName("ticket_title")
    var ticketTitle: String = ""
    @SerializedName("ticket_sub_title")
    var ticketSubTitle: String = ""
    @SerializedName("ticket_ext_text")
    var ticketExtText: String = ""
    /**
     * The rate is kept as a string, so any numeric use must parse it first.
     */
    @SerializedName("ticket_rate")
    var ticketRate: String = ""

}
