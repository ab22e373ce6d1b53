/*
 * General app settings that Gson reads from the "general" JSON object; the class has a no-argument
 * constructor, so each field starts at its default and keeps it when the key is missing from the
 * JSON.
 */
package com.cf.jgpdf.repo.mellazo.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GeneralBean {

    //是否是测试开关
    @SerializedName("test_switch")
    var testSwitch: Boolean = false

    //Vip弹窗加载的gif动图
    @SerializedName("vip_free_gif")
    var vipFreeGif: Int = 0

    //水印字符串
    @SerializedName("watermark_logo")
    var watermarkLogo: String = ""

    // 新版本提示
    @SerializedName("new_version_guide_pop")
    var newVerGuidePop: NewVerGuideBean = NewVerGuideBean()

    // 返回Vip拉图窗口配置
    @SerializedName("vip_back_pop")
    var vipBackPop: VipBackPopBean = VipBackPopBean()

    //第几个tab是默认的
    @SerializedName("scan_tab_index")
    var scanTabIndex: Int = 0

    // 自动裁剪功能开关, 默认值为1
    @SerializedName("isAutoClipOpened")
    var isAutoClipOpened: Int = 1

    // 普通用户免费保存文件的张数
    @SerializedName("batch_scan_free_count")
    var fileScanFreeSaveCnt: Int = 5

    //用户单次允许扫描多少张
    @SerializedName("max_scan_count")
    var maxTakePicCnt: Int = 50
}
