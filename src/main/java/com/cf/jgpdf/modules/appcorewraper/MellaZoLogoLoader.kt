/*
 * Reacts to a finished remote config load. On success with a non-empty watermark logo, it loads
 * that image through ImageLoader and hands the result to MellaZoLogoSaver.
 */
package com.cf.jgpdf.modules.appcorewraper

import android.graphics.Bitmap
import com.cf.jgpdf.repo.mellazo.bean.MellaZoBean
import app.util.AppContextHolder
import app.image.ImageLoader

/**
 * 云控配置logo加载
 */
object MellaZoLogoLoader : (Boolean, MellaZoBean?) -> Unit {
    override fun invoke(success: Boolean, config: MellaZoBean?) {
        if (!success || config == null) {
            return
        }
        // This return covers both a missing general section and a null logo; the next check then
        // rejects an empty one.
        val watermarkLogo = config.generalBean?.watermarkLogo ?: return

        if (watermarkLogo.isNullOrEmpty()) {
            return
        }

        // Compresses to JPEG at quality 100; MellaZoLogoSaver receives the success flag and
        // bytes.
        ImageLoader.compressImage(
            AppContextHolder.getAppContext(),
            watermarkLogo,
            Bitmap.CompressFormat.JPEG,
            100,
            MellaZoLogoSaver
        )
    }

}
