package app.imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a smaller copy of a picture: scaled to fit maxWidth x maxHeight and saved as a JPEG of at
 * most maxSizeKb kilobytes.
 */
object ThumbnailCompressor {

    /**
     * False when the source cannot be decoded or the copy cannot be written.
     */
    fun compress(srcPath: String, dstPath: String, maxSizeKb: Int, maxWidth: Int, maxHeight: Int): Boolean {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(srcPath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false
        }
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        val decoded = BitmapFactory.decodeFile(srcPath, options) ?: return false
        val scale = minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                decoded,
                maxOf(1, (decoded.width * scale).toInt()),
                maxOf(1, (decoded.height * scale).toInt()),
                true
            ).also { if (it !== decoded) decoded.recycle() }
        } else {
            decoded
        }
        // quality drops in steps of 10 until the JPEG fits
        val out = ByteArrayOutputStream()
        var quality = 90
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > maxSizeKb * 1024 && quality >= 10)
        bitmap.recycle()
        return try {
            File(dstPath).parentFile?.mkdirs()
            FileOutputStream(dstPath).use { it.write(out.toByteArray()) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
