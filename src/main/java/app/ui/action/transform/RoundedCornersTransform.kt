/*
 * A Glide transformation that draws the source through a clamped BitmapShader into a pooled or new
 * ARGB_8888 bitmap of the source's own size. Only pixels inside the rounded rectangle are painted,
 * and outWidth and outHeight are ignored.
 */
package app.ui.action.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Rounds the corners of the image by [radius] pixels; the image keeps its size. A radius of 0
 * or less leaves it unchanged.
 */
class RoundedCornersTransform(context: Context, private val radius: Float) : BitmapTransformation(context) {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (radius <= 0f) {
            return toTransform
        }
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A pooled bitmap may still hold old pixels, so it is cleared to transparent; the cut
        // corners stay transparent.
        result.eraseColor(0)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        return result
    }

    /**
     * The radius is part of the id, so Glide's cache keeps results for different radii apart.
     */
    override fun getId(): String = "app.ui.action.transform.RoundedCornersTransform(radius=$radius)"
}
