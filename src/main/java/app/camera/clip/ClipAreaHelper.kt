/*
 * Keeps the state shared while finding a document quadrangle in camera frames, and strokes its
 * outline on an overlay canvas. A detection task reads rawImage, stores its result in holder and
 * updates transform; drawClip then maps those image coordinates into view space. The result and
 * error consumers clear detecting.
 */
package app.camera.clip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.main.core.modules.imgedit.cut.control.ClipTransform
import com.cf.baselib.util.DensityUtil

class ClipAreaHelper {

    var rawImage: ByteArray? = null

    var detecting = false

    var rotation = 0

    var callback: ClipCallback? = null

    var holder: QuadrangleHolder = QuadrangleHolder()

    private val clipPath = Path()

    private val clearPaint = Paint()

    private val strokePaint = Paint()

    var transform = ClipTransform()

    /**
     * Throws unless holder.quadrangle is set. Corners run clockwise from top left, each mapped as
     * x*scale+viewRect.left, so x=100, scale 0.5 and left 20 give 70. transform.matrix is then
     * applied only between save and restore.
     */
    fun drawClip(canvas: Canvas, holder: QuadrangleHolder) {
        val quadrangle = holder.quadrangle!!
        clipPath.reset()
        clipPath.moveTo(
            mapX(quadrangle.topLeft.x), mapY(quadrangle.topLeft.y)
        )
        clipPath.lineTo(
            mapX(quadrangle.topRight.x), mapY(quadrangle.topRight.y)
        )
        clipPath.lineTo(
            mapX(quadrangle.bottomRight.x), mapY(quadrangle.bottomRight.y)
        )
        clipPath.lineTo(
            mapX(quadrangle.bottomLeft.x), mapY(quadrangle.bottomLeft.y)
        )
        clipPath.lineTo(
            mapX(quadrangle.topLeft.x), mapY(quadrangle.topLeft.y)
        )
        clipPath.close()

        canvas.save()
        canvas.concat(transform.matrix)
        canvas.drawPath(clipPath, strokePaint)
        canvas.restore()
    }

    /**
     * Resets the caller's paint and draws the whole width-by-height area with CLEAR, leaving it
     * transparent.
     */
    fun clearCanvas(canvas: Canvas, width: Int, height: Int, paint: Paint) {
        paint.reset()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
        canvas.drawRect(
            0F,
            0F,
            width.toFloat(),
            height.toFloat(),
            paint
        )
    }

    private fun mapX(x: Float): Float {
        return transform.run { x * scale + viewRect.left }
    }

    private fun mapY(y: Float): Float {
        return transform.run { y * scale + viewRect.top }
    }

    init {
        strokePaint.alpha = 100
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = DensityUtil.dp2px(2F).toFloat()
        strokePaint.isAntiAlias = true
    }
}
