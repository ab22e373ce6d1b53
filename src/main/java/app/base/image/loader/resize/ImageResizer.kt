package app.base.image.loader.resize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import kotlin.math.sqrt

/**
 * Decodes picture files bounded by a size or a pixel count, so large camera pictures fit in
 * memory.
 */
object ImageResizer {

    /**
     * The default pixel budget, about 16.8 MP: the camera keeps pictures of at most 14 MP, so
     * they decode at full size.
     */
    const val DEF_REQPIXELS = 4096 * 4096

    /**
     * Decodes the whole picture; when that runs out of memory it falls back to
     * [DEF_REQPIXELS]. Null when the file cannot be decoded.
     */
    fun decodeFile(path: String?): Bitmap? {
        if (!isFile(path)) {
            return null
        }
        return try {
            BitmapFactory.decodeFile(path)
        } catch (e: OutOfMemoryError) {
            decodeByPixels(path, DEF_REQPIXELS)
        }
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides at least
     * reqWidth x reqHeight. A "content:" or "file:" uri is read through the context's
     * ContentResolver. Throws IllegalArgumentException when nothing can be decoded.
     */
    fun decodeBitmap(context: Context, path: String?, reqWidth: Int, reqHeight: Int): Bitmap {
        if (path.isNullOrEmpty()) {
            throw IllegalArgumentException("empty image path")
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        decode(context, path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw IllegalArgumentException("not a readable image: $path")
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return decode(context, path, options)
            ?: throw IllegalArgumentException("not a readable image: $path")
    }

    /**
     * Decodes with the smallest power-of-two sample size that brings the picture within
     * [reqPixels] pixels; null when the file cannot be decoded.
     */
    fun decodeByPixels(path: String?, reqPixels: Int): Bitmap? {
        if (!isFile(path)) {
            return null
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null
        }
        var sampleSize = 1
        if (reqPixels > 0) {
            while (options.outWidth.toLong() * options.outHeight / (sampleSize.toLong() * sampleSize) > reqPixels) {
                sampleSize *= 2
            }
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * Like [decodeByPixels], then scaled down so that width x height is at most [reqPixels],
     * keeping the aspect ratio. Throws IllegalArgumentException when the file cannot be decoded.
     */
    fun resize(path: String?, reqPixels: Int): Bitmap {
        val bitmap = decodeByPixels(path, reqPixels)
            ?: throw IllegalArgumentException("not a readable image: $path")
        val pixels = bitmap.width.toLong() * bitmap.height
        if (reqPixels <= 0 || pixels <= reqPixels) {
            return bitmap
        }
        val scale = sqrt(reqPixels.toDouble() / pixels)
        val width = maxOf(1, (bitmap.width * scale).toInt())
        val height = maxOf(1, (bitmap.height * scale).toInt())
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        if (scaled !== bitmap) {
            bitmap.recycle()
        }
        return scaled
    }

    private fun isFile(path: String?): Boolean {
        return !path.isNullOrEmpty() && File(path).isFile
    }

    private fun decode(context: Context, path: String, options: BitmapFactory.Options): Bitmap? {
        if (path.startsWith("content:") || path.startsWith("file:")) {
            return context.contentResolver.openInputStream(Uri.parse(path))?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }
        return BitmapFactory.decodeFile(path, options)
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
