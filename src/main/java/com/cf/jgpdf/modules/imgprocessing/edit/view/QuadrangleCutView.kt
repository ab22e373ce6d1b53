package com.cf.jgpdf.modules.imgprocessing.edit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.hypot

/**
 * The crop view of the image editor: draws the page and a quadrangle over it whose four corners
 * the user drags. The corners are kept in the coordinates of the bitmap shown and written back to
 * the shape (CutShapeEx) after every drag, so the page is cropped along them.
 */
class QuadrangleCutView : CutView {

    /**
     * Told when a finger holds a corner, so the pager does not take the drag as a swipe.
     */
    interface TouchListener {
        fun onDragStateChanged(dragging: Boolean) {}

        fun enableUserInput() {}

        fun onTouchStateChanged(bool: Boolean) = onDragStateChanged(bool)

        fun onTouchReleased() = enableUserInput()
    }

    /**
     * Moves the view from where it is to where the matrix puts it, e.g. the cut page onto the
     * straightened rectangle after cropping.
     */
    class MatrixAnimation(private val target: Matrix) : Animation() {
        private val start = FloatArray(9)
        private val end = FloatArray(9)
        private val values = FloatArray(9)

        init {
            Matrix().getValues(start)
            target.getValues(end)
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            for (i in 0 until 9) {
                values[i] = start[i] + (end[i] - start[i]) * interpolatedTime
            }
            t.matrix.setValues(values)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    // corners in bitmap coordinates: left-top, right-top, left-bottom, right-bottom (x, y each)
    private val corners = FloatArray(8)
    private var hasCorners = false
    // the shape and bitmap the corners were read from; new cut data (setCutData) is read again
    private var loadedShape: Any? = null
    private var loadedBitmap: Any? = null
    private var dragIndex = -1
    private var touchListener: TouchListener? = null

    /**
     * Whether the quadrangle is drawn over the page.
     */
    var cutVisible = true

    /**
     * Whether the frame and the corner handles are drawn; off while the cut animation runs.
     */
    var showFrame = true

    /**
     * Set by the compound (certificate) editor, where several pages share one cut.
     */
    var isMergeCut = false

    var isRotateAnimating = false

    /**
     * Scale the page is drawn at during the rotation animation.
     */
    var animScale = 1f

    /**
     * Where the cut page ends up after the cut animation, in view coordinates.
     */
    var clipRect: RectF? = null

    private val density = resources.displayMetrics.density
    private val handleRadius = 9 * density
    private val touchSlop = 28 * density

    private val linePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.parseColor("#0287FD")
    }
    private val handlePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val handleStroke = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.parseColor("#0287FD")
    }
    private val shadePaint = Paint().apply {
        style = Paint.Style.FILL
        color = 0x66000000
    }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val cutPath = Path()
    private val point = FloatArray(2)

    val shapeRotation: Int
        get() = shape.rotation

    /**
     * True once a page is shown and its corners make a quadrangle that can be cut.
     */
    val cutReady: Boolean
        get() = isReady()

    fun isReady(): Boolean {
        val bmp = bitmap ?: return false
        return hasCorners && width > 0 && height > 0 && !bmp.isRecycled && isConvex()
    }

    /**
     * True when the corners no longer sit on the edges of the page.
     */
    val isCropped: Boolean
        get() {
            val bmp = bitmap ?: return false
            if (!hasCorners) return false
            val w = bmp.width.toFloat()
            val h = bmp.height.toFloat()
            val whole = floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h)
            for (i in 0 until 8) {
                if (kotlin.math.abs(corners[i] - whole[i]) > 1f) return true
            }
            return false
        }

    fun setTouchListener(listener: TouchListener?) {
        touchListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutCut(w, h)
        loadCorners()
    }

    /**
     * Takes the corners from the shape, scaled to the bitmap; a shape without corners gets the
     * whole page.
     */
    private fun loadCorners() {
        val bmp = bitmap ?: return
        loadedShape = shape
        loadedBitmap = bmp
        val points = shape.toPoints()
        val fullW = shape.fullPointWidth.toFloat()
        val fullH = shape.fullPointHeight.toFloat()
        if (shape.hasValue() && points.size == 8 && fullW > 0 && fullH > 0) {
            val sx = bmp.width / fullW
            val sy = bmp.height / fullH
            for (i in 0 until 4) {
                corners[i * 2] = points[i * 2] * sx
                corners[i * 2 + 1] = points[i * 2 + 1] * sy
            }
            hasCorners = true
        } else {
            setWholePage(bmp.width.toFloat(), bmp.height.toFloat())
        }
    }

    private fun setWholePage(w: Float, h: Float) {
        corners[0] = 0f; corners[1] = 0f
        corners[2] = w; corners[3] = 0f
        corners[4] = 0f; corners[5] = h
        corners[6] = w; corners[7] = h
        hasCorners = true
    }

    /**
     * Puts the corners on the edges of the page and keeps that as the cut.
     */
    fun resetCut() {
        val bmp = bitmap ?: return
        setWholePage(bmp.width.toFloat(), bmp.height.toFloat())
        saveCorners()
        invalidate()
    }

    /**
     * Undoes the cut: the whole page again.
     */
    fun restore() = resetCut()

    private fun saveCorners() {
        val bmp = bitmap ?: return
        shape.setPoints(corners.copyOf(), bmp.width, bmp.height)
        shape.adjustChanged = true
    }

    fun toViewX(x: Float): Float = x * vpController.scale + vpController.viewRect.left

    fun toViewY(y: Float): Float = y * vpController.scale + vpController.viewRect.top

    private fun toBitmapX(x: Float): Float = (x - vpController.viewRect.left) / vpController.scale

    private fun toBitmapY(y: Float): Float = (y - vpController.viewRect.top) / vpController.scale

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        if (bmp.isRecycled) return
        if (!hasCorners || loadedShape !== shape || loadedBitmap !== bmp) {
            layoutCut(width, height)
            loadCorners()
        }
        canvas.save()
        canvas.concat(vpController.matrix)
        if (isRotateAnimating && animScale != 1f) {
            canvas.scale(animScale, animScale, width / 2f, height / 2f)
        }
        canvas.drawBitmap(bmp, null, vpController.viewRect, bitmapPaint)
        if (cutVisible && hasCorners) {
            buildPath()
            // the page outside the quadrangle is shaded
            canvas.save()
            canvas.clipRect(vpController.viewRect)
            val outside = Path()
            outside.fillType = Path.FillType.EVEN_ODD
            outside.addRect(vpController.viewRect, Path.Direction.CW)
            outside.addPath(cutPath)
            canvas.drawPath(outside, shadePaint)
            canvas.restore()
            if (showFrame) {
                canvas.drawPath(cutPath, linePaint)
                for (i in 0 until 4) {
                    val cx = toViewX(corners[i * 2])
                    val cy = toViewY(corners[i * 2 + 1])
                    canvas.drawCircle(cx, cy, handleRadius, handlePaint)
                    canvas.drawCircle(cx, cy, handleRadius, handleStroke)
                }
            }
        }
        canvas.restore()
    }

    private fun buildPath() {
        cutPath.reset()
        cutPath.moveTo(toViewX(corners[0]), toViewY(corners[1]))
        cutPath.lineTo(toViewX(corners[2]), toViewY(corners[3]))
        cutPath.lineTo(toViewX(corners[6]), toViewY(corners[7]))
        cutPath.lineTo(toViewX(corners[4]), toViewY(corners[5]))
        cutPath.close()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bmp = bitmap
        if (bmp == null || !cutVisible || !hasCorners || isRotateAnimating) {
            return super.onTouchEvent(event)
        }
        // touches are turned back to the unrotated page before they are compared with corners
        point[0] = event.x
        point[1] = event.y
        vpController.inverseMatrix.mapPoints(point)
        val x = point[0]
        val y = point[1]
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragIndex = nearestCorner(x, y)
                if (dragIndex < 0) {
                    return false
                }
                parent?.requestDisallowInterceptTouchEvent(true)
                touchListener?.onTouchStateChanged(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragIndex < 0) return false
                corners[dragIndex * 2] = toBitmapX(x).coerceIn(0f, bmp.width.toFloat())
                corners[dragIndex * 2 + 1] = toBitmapY(y).coerceIn(0f, bmp.height.toFloat())
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragIndex < 0) return false
                dragIndex = -1
                saveCorners()
                parent?.requestDisallowInterceptTouchEvent(false)
                touchListener?.onTouchStateChanged(false)
                touchListener?.onTouchReleased()
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun nearestCorner(x: Float, y: Float): Int {
        var best = -1
        var bestDistance = touchSlop
        for (i in 0 until 4) {
            val d = hypot(toViewX(corners[i * 2]) - x, toViewY(corners[i * 2 + 1]) - y)
            if (d <= bestDistance) {
                bestDistance = d
                best = i
            }
        }
        return best
    }

    /**
     * The corners, taken in drawing order, turn the same way at every corner.
     */
    private fun isConvex(): Boolean {
        val xs = floatArrayOf(corners[0], corners[2], corners[6], corners[4])
        val ys = floatArrayOf(corners[1], corners[3], corners[7], corners[5])
        var sign = 0
        for (i in 0 until 4) {
            val ax = xs[(i + 1) % 4] - xs[i]
            val ay = ys[(i + 1) % 4] - ys[i]
            val bx = xs[(i + 2) % 4] - xs[(i + 1) % 4]
            val by = ys[(i + 2) % 4] - ys[(i + 1) % 4]
            val cross = ax * by - ay * bx
            val s = if (cross > 0) 1 else if (cross < 0) -1 else 0
            if (s == 0) return false
            if (sign == 0) sign = s else if (s != sign) return false
        }
        return true
    }
}
