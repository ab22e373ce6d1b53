/*
 * Draws a circular status indicator: a spinning arc while loading, a self-drawing circle and tick
 * for success, and a circle and two-stroke cross in every other case. onDraw picks the drawing
 * from status. In loading it advances the arc angles itself and calls invalidate, so it redraws
 * every frame. The success and failure drawings depend on the public progress fields (0 to 1),
 * which animator update listeners set, and the tick or cross appears only once circleProgress is
 * exactly 1f. onMeasure sizes the view to the circle plus stroke and padding unless an exact size
 * is given.
 */
package com.cf.jgpdf.modules.talrotor.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.config.StyleableAttributes
import app.main.core.modules.convert.anim.LoadingUpdateListener
import app.main.core.modules.convert.anim.SuccessUpdateListener
import com.cf.jgpdf.R

class CircleTickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Null until showLoadSuccess sets it; onDraw's else branch handles null the same way as
     * LoadFailure.
     */
    private var status: StatusEnum? = null

    /**
     * Degrees the canvas is turned about the circle centre in loading mode, growing by 4 each
     * frame and never wrapped.
     */
    private var rotation: Int = 0

    /**
     * Fraction of the outer circle drawn in success or failure mode; the tick or cross starts only
     * when this equals 1f.
     */
    var circleProgress: Float = 0f

    var successProgress: Float = 0f

    /**
     * Fraction of the first cross stroke; the second stroke starts only when this equals 1f.
     */
    var failureProgressA: Float = 0f

    var failureProgressB: Float = 0f

    private val primaryColor: Int

    val successColor: Int

    val failureColor: Int

    val strokeWidth: Float

    val radius: Float

    /**
     * The loading arc's start, the start of its current grow/shrink cycle, and its length, all in
     * degrees.
     */
    private var startAngle = -90

    private var baseAngle = -90

    private var sweepAngle = 120

    /**
     * One paint is shared by all modes; onDraw changes its colour per branch, so the colour stays
     * changed afterwards.
     */
    private var paint: Paint? = null

    private var circlePath: Path? = null

    private var pathMeasure: PathMeasure? = null

    private var segmentPath: Path? = null

    private var successPath: Path? = null

    private var failurePathB: Path? = null

    private var failurePathA: Path? = null

    /**
     * Drives LoadingUpdateListener; showLoadSuccess plays its own success animator after this one.
     */
    private var animator: ValueAnimator?= null

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.CircleTickView,
            defStyleAttr,
            0
        )
        // Attributes are read by index: 2 primary colour, 1 success colour, 0 failure colour, 4
        // stroke width (default 6) and 3 radius (default 100), each with a resource or numeric
        // fallback.
        primaryColor = ta.getColor(
            2,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        successColor = ta.getColor(
            1,
            ContextCompat.getColor(context, R.color.load_success)
        )
        failureColor = ta.getColor(
            0,
            ContextCompat.getColor(context, R.color.load_failure)
        )
        strokeWidth =
            ta.getDimension(4, 6f)
        radius =
            ta.getDimension(3, 100f)
        // All values are copied out first, because the typed array must not be read after
        // recycling.
        ta.recycle()

        // The round cap gives the arc and the tick rounded ends.
        paint = Paint()
        paint!!.setColor(primaryColor)
        paint!!.setStyle(Paint.Style.STROKE)
        paint!!.setDither(true)
        paint!!.setAntiAlias(true)
        paint!!.setStrokeWidth(strokeWidth)
        paint!!.setStrokeCap(Paint.Cap.ROUND)
        circlePath = Path()
        pathMeasure = PathMeasure()
        segmentPath = Path()
        successPath = Path()
        failurePathB = Path()
        failurePathA = Path()
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.addUpdateListener(LoadingUpdateListener(this))
    }

    private fun setStatus(status: StatusEnum) {
        this.status = status
    }

    /**
     * Zeroes every progress value and clears the paths, so the new animation starts from an empty
     * circle.
     */
    fun showLoadSuccess() {
        successProgress = 0F
        circleProgress = 0F
        failureProgressA = 0F
        failureProgressB = 0F
        circlePath!!.reset()
        segmentPath!!.reset()
        failurePathA!!.reset()
        failurePathB!!.reset()
        successPath!!.reset()

        setStatus(StatusEnum.LoadSuccess)
        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.addUpdateListener(SuccessUpdateListener(this))
        val set = AnimatorSet()
        // the success animation runs once the loading animation has finished
        set.play(animator).after(this.animator)
        // AnimatorSet duration applies to each child animation, so both the loading and success
        // animators run for 400 ms.
        set.duration = 400
        set.start()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // After this shift, the circle's bounds are 0 to 2*radius on both axes.
        canvas.translate((paddingLeft).toFloat(), (paddingTop).toFloat())
        when (status) {
            StatusEnum.Loading -> {
                // the arc grows until it spans 300 degrees, then its start chases its end
                if (startAngle == baseAngle) {
                    // Example: from start -90 and sweep 294, this frame raises sweep to 300. The
                    // next block then moves start to -84 and sweep back to 294. From then on only
                    // start advances, and sweep shrinks by 6 down to 18.
                    sweepAngle += 6
                }
                if (sweepAngle >= 300 || startAngle > baseAngle) {
                    startAngle += 6
                    if (sweepAngle > 20) {
                        sweepAngle -= 6
                    }
                }
                // In the first cycle, start must pass 210, which it does at 216. The base then
                // becomes 216 % 360 = 216 and the arc regrows from 20 degrees.
                if (startAngle > baseAngle + 300) {
                    baseAngle = startAngle % 360
                    startAngle = baseAngle
                    sweepAngle = 20
                }
                rotation += 4
                // (radius, radius) is the circle's centre in the shifted canvas.
                canvas.rotate(rotation.toFloat(), radius, radius)
                val rect = RectF(0f, 0f, 2 * radius, 2 * radius)
                canvas.drawArc(rect, startAngle.toFloat(), sweepAngle.toFloat(), false, paint!!)
                // Requesting the next frame keeps the loading animation running without any
                // animator.
                invalidate()
            }
            StatusEnum.LoadSuccess -> {
                paint!!.setColor(successColor)
                // The arc starts at -90 degrees (top) and runs a full turn. For example,
                // circleProgress 0.25 draws the top-to-right quarter.
                circlePath!!.addArc(RectF(0f, 0f, 2 * radius, 2 * radius), -90f, 360f)
                pathMeasure!!.setPath(circlePath, false)
                pathMeasure!!.getSegment(
                    0f,
                    pathMeasure!!.getLength() * circleProgress,
                    segmentPath,
                    true
                )
                canvas.drawPath(segmentPath!!, paint!!)
                // the tick is drawn once the circle is complete
                if (circleProgress == 1f) {
                    // The tick points are given in terms of the diameter d. For radius 100 they
                    // are (75,100), down to (100,120), then up to (133.3,80), with y growing
                    // downward.
                    successPath!!.moveTo(2 * radius / 8 * 3, 2 * radius / 2)
                    successPath!!.lineTo(2 * radius / 2, 2 * radius / 5 * 3)
                    successPath!!.lineTo(2 * radius / 3 * 2, 2 * radius / 5 * 2)
                    pathMeasure!!.nextContour()
                    // setPath re-measures on the tick, so getLength is the length of its two
                    // segments rather than the circle's.
                    pathMeasure!!.setPath(successPath, false)
                    pathMeasure!!.getSegment(
                        0f,
                        pathMeasure!!.getLength() * successProgress, segmentPath, true
                    )
                    canvas.drawPath(segmentPath!!, paint!!)
                }
            }
            else -> {
                paint!!.setColor(failureColor)
                // The centre comes from getWidth, which includes padding, unlike the success
                // branch, which uses radius.
                circlePath!!.addCircle(
                    getWidth() / 2f,
                    getWidth() / 2f,
                    radius,
                    Path.Direction.CW
                )
                pathMeasure!!.setPath(circlePath, false)
                pathMeasure!!.getSegment(
                    0f,
                    pathMeasure!!.getLength() * circleProgress,
                    segmentPath,
                    true
                )
                canvas.drawPath(segmentPath!!, paint!!)
                // the two strokes of the cross follow one after the other
                if (circleProgress == 1f) {
                    // getWidth()/3*2f divides as integers before scaling. For width 212 that gives
                    // 140f, while getWidth()/3f is about 70.67. This stroke runs from upper right
                    // to lower left.
                    failurePathA!!.moveTo(getWidth() / 3 * 2f, getWidth() / 3f)
                    failurePathA!!.lineTo(getWidth() / 3f, getWidth() / 3 * 2f)
                    pathMeasure!!.nextContour()
                    pathMeasure!!.setPath(failurePathA, false)
                    pathMeasure!!.getSegment(
                        0f,
                        pathMeasure!!.getLength() * failureProgressA,
                        segmentPath,
                        true
                    )
                    canvas.drawPath(segmentPath!!, paint!!)
                }
                if (failureProgressA == 1f) {
                    // The second stroke runs from upper left to lower right and is drawn only
                    // after the first is complete.
                    failurePathB!!.moveTo(getWidth() / 3f, getWidth() / 3f)
                    failurePathB!!.lineTo(getWidth() / 3 * 2f, getWidth() / 3 * 2f)
                    pathMeasure!!.nextContour()
                    pathMeasure!!.setPath(failurePathB, false)
                    pathMeasure!!.getSegment(
                        0f,
                        pathMeasure!!.getLength() * failureProgressB,
                        segmentPath,
                        true
                    )
                    canvas.drawPath(segmentPath!!, paint!!)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // AT_MOST and UNSPECIFIED both get the content size, even above an AT_MOST limit. With the
        // defaults and no padding, this is 6 + 200 = 206 px.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = (strokeWidth + 2 * radius + getPaddingLeft() + getPaddingRight()).toInt()
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = (strokeWidth + 2 * radius + getPaddingTop() + getPaddingBottom()).toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }
}
