/*
 * Provides bitmap helpers: a native save that is timed and logged, allocation that returns null
 * instead of throwing on OutOfMemoryError, uniform scaling, and rotation into a new bitmap.
 * rotateBitmap allocates through createBitmap and recycles its input only when that allocation
 * succeeds.
 */
package com.cf.scan.img.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Log
import app.util.Clock as TimeUtils

object ImageProcessUtils {

    val TAG: String = ImageProcessUtils::class.java.simpleName

    private external fun nSaveBitmap(bitmap: Bitmap, filePath: String, quality: Int = 100): Int

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, filePath: String, quality: Int = 100): Int {
        val begin = TimeUtils.now()
        val result = nSaveBitmap(bitmap, filePath, quality)
        Log.d(TAG, "save bitmap use time : ${TimeUtils.now() - begin}")
        return result
    }

    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        return try {
            Bitmap.createBitmap(width, height, config)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun zoomBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val matrix = Matrix()
        // Both axes use the larger of the two ratios, so the aspect ratio is kept and the result
        // covers the requested size. For example, 200x100 to 100x100 gives ratios 0.5 and 1.0, so
        // the scale is 1.0 and the result stays 200x100.
        matrix.postScale(
            Math.max(
                newWidth / width.toFloat(),
                newHeight / height.toFloat()
            ), Math.max(newWidth / width.toFloat(), newHeight / height.toFloat())
        )
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, orientation: Int): Bitmap? {
        var orientation = orientation
        if (bitmap == null) {
            return null
        }
        // Only one turn of 360 is added, so -90 becomes 270.
        if (orientation < 0) {
            orientation += 360
        }
        val width = bitmap.width
        val height = bitmap.height
        var newWidth = width
        var newHeight = height
        // For quarter turns the target swaps width and height, for example 200x100 becomes
        // 100x200.
        if (orientation == 90 || orientation == 270) {
            newHeight = width
            newWidth = height
        }
        val config = bitmap.config
        val bitmap1 = createBitmap(newWidth, newHeight, config)
        return if (bitmap1 != null) {
            val matrix = Matrix()
            // Rotating about the source centre leaves the image off the new canvas, which the
            // translations below correct.
            matrix.setRotate(orientation.toFloat(), width / 2.0f, height / 2.0f)
            val f = FloatArray(9)
            matrix.getValues(f)
            when (orientation) {
                90 -> {
                    // For 200x100 at 90°, the rotation about (100,50) maps (x,y) to (150-y, x-50).
                    // The translation is (100-150, 0+50), which gives (100-y, x) and fits the
                    // 100x200 target.
                    matrix.postTranslate((height - f[2]), 0f - f[5])
                }
                270 -> {
                    // For 200x100 at 270°, the rotation maps (x,y) to (y+50, 150-x). The
                    // translation is (-50, 200-150), which gives (y, 200-x).
                    matrix.postTranslate((0f - f[2]), (width - f[5]))
                }
                else -> {}
            }
            val canvas = Canvas(bitmap1)
            canvas.drawBitmap(bitmap, matrix, null)
            // The source is recycled, so callers must not use the passed bitmap after a successful
            // rotation.
            bitmap.recycle()
            bitmap1
        } else {
            // If allocation fails, the original bitmap is returned unrotated and not recycled.
            bitmap
        }
    }
}
