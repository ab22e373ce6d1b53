package com.cf.jgpdf.repo.mellazo.bean.talrotor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Root of cloud_doc_convert_conf.json: conversion limits and the folders offered when picking a
 * file. Gson runs the no-arg constructor, so a missing key keeps its default.
 */
@Keep
class TalroTorBean {
    // 普通用户可转换的文件大小上限，单位 MB
    @SerializedName("convert_size")
    var convertSize: Int = 10
    // 会员可转换的文件大小上限，单位 MB
    @SerializedName("convert_vip_size")
    var convertVIPSize: Int = 100
    // 图片转 PDF 一次最多选几张
    @SerializedName("pic2pdf_count")
    var pic2pdfCount: Int = 20
    // PDF 转图片最多几页
    @SerializedName("pdf2pic_page")
    var pdf2picPage: Int = 20
    // 选择文件页的分类
    @SerializedName("app_item_list")
    var appItemList: ArrayList<AppItem> = ArrayList()

    /**
     * One category of the file picker. pathList holds folders under the storage root, each
     * starting with "/".
     */
    @Keep
    class AppItem {
        @SerializedName("app_name")
        var appName: String = ""
        @SerializedName("desc")
        var desc: String = ""
        @SerializedName("icon_url")
        var iconUrl: String = ""
        @SerializedName("path_list")
        var pathList: ArrayList<String> = ArrayList()
        // 1 表示也扫描子目录
        @SerializedName("recursion")
        var recursion: Int = 0
    }
}
