/*
 * Text and flags for the new-version guide popup; Gson overwrites these defaults only for keys
 * present in the JSON, and the feature list starts empty.
 */
package com.cf.jgpdf.repo.mellazo.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so Gson can still reach these fields by name after shrinking.
 */
@Keep
class NewVerGuideBean {

    // 子标题文案
    @SerializedName("sub_title_text")
    var subTitle: String = "「示例科技」旗下文件扫描软件"

    // 是否显示文案
    @SerializedName("sub_title_show")
    var subTitleShowFlag: Int = 1

    // 是否显示文案=>新用户显示
    @SerializedName("new_user_show")
    var newUserShowFlag: Int = 0

    // 按钮文字
    @SerializedName("btn_text")
    var btnText: String = "开启新版"

    // 功能列表
    @SerializedName("func_list")
    var funcList: ArrayList<NewVerFuncBean> = ArrayList()

}
