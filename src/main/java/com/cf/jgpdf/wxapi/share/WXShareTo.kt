package com.cf.jgpdf.wxapi.share

/**
 * 微信分享类型
 */
enum class WXShareTo {
    /**
     * 好友
     */
    Friend,

    /**
     * 朋友圈
     */
    Moment,

    /**
     * 收藏时刻
     */
    Favorites
}
