package com.cf.scan.core

import android.graphics.Bitmap

object BitmapFactory {
    @JvmStatic
    fun createBitmap(width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    fun createBitmap(path: String): Bitmap? {
        return android.graphics.BitmapFactory.decodeFile(path, android.graphics.BitmapFactory.Options().apply {
            inJustDecodeBounds = false
            inSampleSize = 1
        })
    }

    @JvmStatic
    fun createBitmap(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options: android.graphics.BitmapFactory.Options = android.graphics.BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // Bounds-only pass: this fills outWidth and outHeight without allocating pixels, which
        // calculateInSampleSize needs.
        android.graphics.BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return android.graphics.BitmapFactory.decodeFile(path, options)
    }

    /**
     * Returns a power of two, or 1 when the image already fits both requested sides. Example:
     * 4000x3000 to 1000x1000 gets 2 from the first loop, then 3,000,000 pixels against a 2,000,000
     * cap doubles it to 4.
     */
    @JvmStatic
    fun calculateInSampleSize(
        options: android.graphics.BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > reqHeight
                && halfWidth / inSampleSize > reqWidth
            ) {
                inSampleSize *= 2
            }

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases this will ensure that the
            // final decoded bitmap is large enough.
            var totalPixels = width.toLong() * height / (inSampleSize.toLong() * inSampleSize)

            // Anything more than 2x the requested pixels we'll sample down further
            val totalReqPixelsCap = reqWidth * reqHeight * 2L
            // Each doubling quarters totalPixels, so this stops at no more than twice the
            // requested pixel count.
            while (totalPixels > totalReqPixelsCap) {
                inSampleSize *= 2
                totalPixels /= 4
            }
        }
        return inSampleSize
    }
}
