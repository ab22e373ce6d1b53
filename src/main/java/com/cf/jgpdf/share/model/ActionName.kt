/*
 * Names the share, save to album or external storage, and export actions.
 */
package com.cf.jgpdf.share.model

enum class ActionName {
    SHARE_BY_WECHAT,
    SHARE_BY_QQ,
    SHARE_BY_ANDROID,
    SAVE_TO_ALBUM,
    SAVE_TO_EXTERNAL,
    EXPORT_AS_PDF,
    EXPORT_AS_WORD,
    EXPORT_AS_TXT,
    SHARE_BY_FRIEND,
}
