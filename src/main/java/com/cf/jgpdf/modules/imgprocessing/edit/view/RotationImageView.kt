package com.cf.jgpdf.modules.imgprocessing.edit.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The page preview of the image editor: the bitmap fitted into the view, turned by imageRotation,
 * zoomable with two fingers, and a light sweep across it while a filter is being applied.
 */
class RotationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * The sweep of a filter change: animStart when it begins (the filter is computed meanwhile),
     * onFilterAnimationEnd when it is over.
     */
    interface FilterAnimationListener {
        fun animStart()

        fun onFilterAnimationEnd()
    }

    private var bitmap: Bitmap? = null
    private val drawMatrix = Matrix()
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val lightPaint = Paint()

    /**
     * Degrees the page is turned by, a multiple of 90.
     */
    var imageRotation: Int = 0
        set(value) {
            field = ((value % 360) + 360) % 360
            animatedRotation = field.toFloat()
            resetScale(false)
        }
    private var animatedRotation = 0f
    private var rotateAnimator: ValueAnimator? = null

    /**
     * Zoom of the page; initScale is the zoom at which it just fits.
     */
    var scale = 1f
        private set
    val initScale = 1f
    private var inputEnabled = true
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(initScale, MAX_SCALE)
            invalidate()
            return true
        }
    })

    /**
     * Where the page is drawn, in view coordinates.
     */
    val rect = RectF()

    var filterAnimating = false
    var lightAnimating = false
        private set
    var filterListener: FilterAnimationListener? = null
    private var lightProgress = 0f

    /**
     * Runs the light sweep of a filter change; started by the editor once filterListener is set.
     */
    var scaleAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 600
        addUpdateListener {
            lightProgress = it.animatedValue as Float
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                lightAnimating = true
                filterListener?.animStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                lightAnimating = false
                filterAnimating = false
                invalidate()
                filterListener?.onFilterAnimationEnd()
            }
        })
    }

    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        super.setImageBitmap(bm)
        invalidate()
    }

    fun setInputEnabled(enabled: Boolean) {
        inputEnabled = enabled
    }

    /**
     * Returns to the fitting zoom, at once or animated.
     */
    fun resetScale(animate: Boolean) {
        if (!animate || scale == initScale) {
            scale = initScale
            invalidate()
            return
        }
        ValueAnimator.ofFloat(scale, initScale).apply {
            duration = 200
            addUpdateListener {
                scale = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * Turns the page by degrees (back: the other way), animated, and keeps the new angle.
     */
    fun rotateTo(degrees: Int, back: Boolean = false) {
        val from = animatedRotation
        val delta = if (back) -degrees else degrees
        val target = imageRotation + delta
        rotateAnimator?.cancel()
        val normalized = ((target % 360) + 360) % 360
        val pending = ((imageRotation - from) % 360f + 540f) % 360f - 180f
        rotateAnimator = ValueAnimator.ofFloat(from, from + pending + delta).apply {
            duration = 200
            addUpdateListener {
                animatedRotation = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animatedRotation = normalized.toFloat()
                    invalidate()
                }
            })
            start()
        }
        // the angle is kept at once, so it can be read while the animation runs
        imageRotationField(normalized)
    }

    private fun imageRotationField(value: Int) {
        val keep = animatedRotation
        imageRotation = value
        animatedRotation = keep
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!inputEnabled || bitmap == null) {
            return super.onTouchEvent(event)
        }
        scaleDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP && scale < initScale) {
            resetScale(true)
        }
        return event.pointerCount > 1 || scaleDetector.isInProgress || super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        val bmp = bitmap
        if (bmp == null || bmp.isRecycled || width == 0 || height == 0) {
            return
        }
        val turned = ((animatedRotation.toInt() / 90) % 2) != 0
        val contentW = if (turned) bmp.height else bmp.width
        val contentH = if (turned) bmp.width else bmp.height
        val fit = minOf(width.toFloat() / contentW, height.toFloat() / contentH) * scale
        drawMatrix.reset()
        drawMatrix.postTranslate(-bmp.width / 2f, -bmp.height / 2f)
        drawMatrix.postRotate(animatedRotation)
        drawMatrix.postScale(fit, fit)
        drawMatrix.postTranslate(width / 2f, height / 2f)
        rect.set(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
        drawMatrix.mapRect(rect)
        canvas.drawBitmap(bmp, drawMatrix, bitmapPaint)
        if (lightAnimating) {
            // a bright band runs from left to right across the page
            val bandWidth = rect.width() / 3f
            val x = rect.left - bandWidth + (rect.width() + bandWidth) * lightProgress
            lightPaint.shader = LinearGradient(
                x, 0f, x + bandWidth, 0f,
                intArrayOf(0x00FFFFFF, 0x88FFFFFF.toInt(), 0x00FFFFFF), null, Shader.TileMode.CLAMP
            )
            canvas.drawRect(rect, lightPaint)
        }
    }

    companion object {
        private const val MAX_SCALE = 4f
    }
}
