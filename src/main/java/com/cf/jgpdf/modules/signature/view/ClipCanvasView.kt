package com.cf.jgpdf.modules.signature.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import kotlin.math.hypot

/**
 * The picture turned by [shapeRotation] and fitted into the view, with the clip area of [shape]
 * over it: a quadrangle whose four corners the user drags. The corners are kept in the picture's
 * own coordinates, so the clip area follows the picture when it turns.
 */
class ClipCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.MATRIX
    }

    var shape: CutShapeEx = CutShapeEx()
        private set

    /**
     * The picture's turn in degrees, 0, 90, 180 or 270.
     */
    var shapeRotation: Int = 0
        set(value) {
            field = ((value % 360) + 360) % 360
            shape.rotation = field
            layoutPicture()
        }

    private var bitmap: Bitmap? = null
    private val pictureMatrix = Matrix()
    private val inverse = Matrix()
    private var dragging = -1

    private val density = context.resources.displayMetrics.density
    private val linePaint = Paint().apply {
        color = Color.parseColor("#0287fd")
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        isAntiAlias = true
    }
    private val pointPaint = Paint().apply {
        color = Color.parseColor("#0287fd")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    init {
        setWillNotDraw(false)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCutShape(shape: CutShapeEx, bitmap: Bitmap) {
        this.shape = shape
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
        shapeRotation = shape.rotation.toInt()
    }

    /**
     * The scale that fits the picture into the view when turned by rotation.
     */
    fun scaleFor(rotation: Int): Float {
        val bmp = bitmap ?: return 1f
        if (width == 0 || height == 0) {
            return 1f
        }
        val turned = (rotation / 90) % 2 == 1
        val bw = if (turned) bmp.height else bmp.width
        val bh = if (turned) bmp.width else bmp.height
        return minOf(width / bw.toFloat(), height / bh.toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutPicture()
    }

    private fun layoutPicture() {
        val bmp = bitmap ?: return
        val scale = scaleFor(shapeRotation)
        pictureMatrix.reset()
        pictureMatrix.postTranslate(-bmp.width / 2f, -bmp.height / 2f)
        pictureMatrix.postRotate(shapeRotation.toFloat())
        pictureMatrix.postScale(scale, scale)
        pictureMatrix.postTranslate(width / 2f, height / 2f)
        pictureMatrix.invert(inverse)
        imageView.imageMatrix = pictureMatrix
        invalidate()
    }

    /**
     * The four corners in view coordinates: top-left, top-right, bottom-left, bottom-right.
     */
    private fun cornersOnView(): FloatArray? {
        val bmp = bitmap ?: return null
        val points = shape.toPoints()
        if (points.size != 8 || shape.fullPointWidth <= 0 || shape.fullPointHeight <= 0) {
            return null
        }
        val xRatio = bmp.width.toFloat() / shape.fullPointWidth
        val yRatio = bmp.height.toFloat() / shape.fullPointHeight
        for (i in 0 until 4) {
            points[i * 2] *= xRatio
            points[i * 2 + 1] *= yRatio
        }
        pictureMatrix.mapPoints(points)
        return points
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val p = cornersOnView() ?: return
        val path = Path()
        // Around the quadrangle: top-left, top-right, bottom-right, bottom-left.
        path.moveTo(p[0], p[1])
        path.lineTo(p[2], p[3])
        path.lineTo(p[6], p[7])
        path.lineTo(p[4], p[5])
        path.close()
        canvas.drawPath(path, linePaint)
        for (i in 0 until 4) {
            canvas.drawCircle(p[i * 2], p[i * 2 + 1], 8 * density, pointPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bmp = bitmap ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val p = cornersOnView() ?: return false
                dragging = (0 until 4).minByOrNull { hypot(p[it * 2] - event.x, p[it * 2 + 1] - event.y) } ?: -1
                if (dragging >= 0 && hypot(p[dragging * 2] - event.x, p[dragging * 2 + 1] - event.y) > 32 * density) {
                    dragging = -1
                }
                return dragging >= 0
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging < 0) {
                    return false
                }
                val touch = floatArrayOf(event.x, event.y)
                inverse.mapPoints(touch)
                val x = touch[0].coerceIn(0f, bmp.width.toFloat())
                val y = touch[1].coerceIn(0f, bmp.height.toFloat())
                val points = shape.toPoints()
                points[dragging * 2] = x * shape.fullPointWidth / bmp.width
                points[dragging * 2 + 1] = y * shape.fullPointHeight / bmp.height
                shape.setPoints(points, shape.fullPointWidth, shape.fullPointHeight)
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging >= 0
                dragging = -1
                return wasDragging
            }
        }
        return false
    }
}
