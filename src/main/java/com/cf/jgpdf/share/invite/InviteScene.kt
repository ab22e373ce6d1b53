/*
 * Each scene carries a distinct Int, 1 or 2, read through value.
 */
package com.cf.jgpdf.share.invite

/**
 * 邀请分享场景
 */
enum class InviteScene(val value: Int) {
    SHARE_INVITE_NEW_USER(0x01),
    VIP_SEND_VIP_2_OTHERS(0x02)
}
