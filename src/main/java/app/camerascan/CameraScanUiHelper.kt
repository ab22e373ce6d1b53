/*
 * Maps camera-scan UI state to drawable and color resource IDs, picking dark-theme variants where
 * needed. It also resolves the auto-clip setting from remote config, overridden by a locally
 * stored flag.
 */
package app.camerascan

import app.common.device.DeviceUtils
import base.storage.KeyValueStore
import com.cf.jgpdf.R
import com.cf.jgpdf.repo.mellazo.MellaZoCenter

object CameraScanUiHelper {

// 闪光灯按钮 图标
fun getFlashIcon(flashEnabled: Boolean): Int {
    val isDarkTheme = DeviceUtils.isDarkTheme()

    return if (flashEnabled) { // 打开
        if (isDarkTheme) R.drawable.camera_scan_flash_opened_black else R.drawable.camera_scan_flash_opened
    } else { // 关闭
        if (isDarkTheme) R.drawable.camera_scan_flash_closed_black else R.drawable.camera_scan_flash_closed
    }
}

/**
 * Returns the background drawable first and the text color second; selected gives the blue pair,
 * otherwise the gray pair.
 */
fun getMultiPhotoBackground(selected: Boolean): Pair<Int, Int> {
    val backgroundResId: Int
    val textColorResId: Int
    if (selected) {
        backgroundResId = R.drawable.camera_scan_multi_photo_bg_select
        textColorResId = R.color.common_blue
    } else {
        backgroundResId = R.drawable.camera_scan_multi_photo_bg_normal
        textColorResId = R.color.common_gray
    }
    return Pair(backgroundResId, textColorResId)
}

/**
 * 自动裁剪是否开启
 */
fun isAutoClipOpened(): Boolean {
    // 云控配置决定默认值
    val config = MellaZoCenter.getMellaZo()
    // A null config, null general bean or any value other than 1 yields false.
    var isAutoClipOpened = config?.generalBean?.isAutoClipOpened == 1

    // 若用户手动设置，则由本地 KV 决定
    isAutoClipOpened = KeyValueStore.getInstance().getBoolean("key_auto_clip_opened", isAutoClipOpened)
    return isAutoClipOpened
}
}
