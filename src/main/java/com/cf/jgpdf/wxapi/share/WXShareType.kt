package com.cf.jgpdf.wxapi.share

/**
 * 分享类型
 */
enum class WXShareType {
    /**
     * 文本
     */
    TEXT,

    /**
     * 图片
     */
    IMAGE,

    /**
     * 音乐
     */
    MUSIC,

    /**
     * 视频
     */
    VIDEO,

    /**
     * 网页
     */
    WEB_PAGE,

    /**
     * 文件
     */
    FILE
}
