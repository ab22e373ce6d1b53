package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.IOException

object BitmapDecoder {

    /**
     * Degrees clockwise from the EXIF orientation tag; 0 when the file has none or cannot be
     * read.
     */
    fun readRotation(path: String?): Int {
        if (path.isNullOrEmpty()) {
            return 0
        }
        return try {
            val orientation = ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
                else -> 0
            }
        } catch (e: IOException) {
            0
        }
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides at least
     * reqWidth x reqHeight; null when the file cannot be decoded.
     */
    fun decode(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (isEmpty(path)) {
            return null
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    fun decode(data: ByteArray): Bitmap? {
        if (data.isEmpty()) {
            return null
        }
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    fun rotateBitmap(bmp: Bitmap, degrees: Int, px: Float, py: Float): Bitmap {
        return rotate(bmp, degrees.toFloat(), px, py)
    }

    fun rotate(bmp: Bitmap, degrees: Int, px: Float, py: Float): Bitmap {
        return rotate(bmp, degrees.toFloat(), px, py)
    }

    /**
     * Returns a new bitmap turned by [degrees] about (px, py); the source is left as it is.
     */
    fun rotate(bmp: Bitmap, degrees: Float, px: Float, py: Float): Bitmap {
        if (degrees % 360f == 0f) {
            return bmp
        }
        val matrix = Matrix()
        matrix.setRotate(degrees, px, py)
        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    }

    /**
     * True when the path names no file or a file whose image size cannot be read.
     */
    fun isInvalidImage(path: String?): Boolean {
        if (isEmpty(path)) {
            return true
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options.outWidth <= 0 || options.outHeight <= 0
    }

    /**
     * True for a blank path, a missing file or an empty file.
     */
    fun isEmpty(path: String?): Boolean {
        if (path.isNullOrBlank()) {
            return true
        }
        val file = File(path)
        return !file.isFile || file.length() == 0L
    }

    fun isInvalid(bitmap: Bitmap?): Boolean {
        return bitmap == null || bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0
    }

    private fun sampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        var sampleSize = 1
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize
        }
        while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2
        }
        return sampleSize
    }
}
