/*
 * Holds one shared instance that owns one each of the path resolver, share, OCR, file-select and
 * picture-mode helpers. The instance is created lazily under a lock on first access. Every
 * companion accessor returns that same instance, so each helper is built once and shared by all
 * callers.
 */
package com.cf.jgpdf.modules.appcorewraper

import app.convert.SelectFileController
import app.image.EditedImageResolver
import app.image.OCRWrapper as OcrWrapper
import app.image.PictureModeManager
import app.image.ShareWrapper
import kotlin.LazyThreadSafetyMode

class GCoreWrapper {

    companion object {
        val Ins: GCoreWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GCoreWrapper() }

        // The shared instance under the other names its callers use.
        @JvmStatic
        fun getInstance(): GCoreWrapper = Ins

        /**
         * Without this rename, the property getter would also be called getInstance() on the
         * companion and clash with the function above.
         */
        @get:JvmName("instanceValue")
        val instance: GCoreWrapper
            get() = Ins

        fun get(): GCoreWrapper = Ins

        val I: GCoreWrapper
            get() = Ins
    }

    val pathResolver: EditedImageResolver = EditedImageResolver()

    val mellaZoStore = ShareWrapper()

    val bitmapLoader = OcrWrapper()

    val dispatcher = SelectFileController()

    val memoryCache = PictureModeManager()

}
