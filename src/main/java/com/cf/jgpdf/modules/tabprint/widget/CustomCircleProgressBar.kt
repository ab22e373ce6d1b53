/*
 * Draws a circular progress indicator: a full ring as the track, a clockwise arc over it for the
 * current fraction, and optionally an integer percent label in the middle. Colors, radius, stroke
 * width, text style, progress, maximum and the label switch come from XML attributes read once in
 * init, where the three paints are also built. The progress setter clamps to the maximum and
 * schedules a redraw. onDraw reads the private backing fields directly, and onMeasure sizes the
 * view from the radius and stroke width unless the parent fixes the size.
 */
package com.cf.jgpdf.modules.tabprint.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cf.jgpdf.R

class CustomCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var outsideColor = 0
    var outsideRadius = 0f // 外圆半径
    var insideColor = 0
    var progressTextColor = 0
    var progressTextSize = 0f
    var progressWidth = 0f
    /**
     * Backing fields read by onDraw and progressText; init writes them straight from attributes,
     * so the setter checks below do not run there.
     */
    private var _maxProgress = 100 //最大进度
    private var _progress = 50
    var maxProgress: Int
        @Synchronized get() = _maxProgress
        /**
         * Negative values throw IllegalArgumentException; zero is accepted, and progressText then
         * shows "0%".
         */
        @Synchronized set(maxProgress) {
            require(maxProgress >= 0) { "maxProgress should not be less than 0" }
            _maxProgress = maxProgress
        }
    var progress: Int
        @Synchronized get() = _progress
        /**
         * Values above the current maximum are stored as the maximum, e.g. 150 with max 100
         * becomes 100; postInvalidate lets this setter be called off the UI thread.
         */
        @Synchronized set(progress) {
            if (progress > _maxProgress) {
                _progress = _maxProgress
            } else {
                _progress = progress
            }
            postInvalidate() //刷新界面
        }
    private var showProgressText = false
    private val mInsidePaint: Paint
    private val mOutsidePaint: Paint
    private val mTextPaint: Paint
    private val mArcRect2: RectF
    private val textBounds = Rect() //存储字体的边界参数
    private val progressText: String
        /**
         * Integer division truncates, e.g. progress 33 of max 200 gives 3300 / 200 = 16, so "16%";
         * a zero maximum gives "0%".
         */
        private get() = (if (_maxProgress == 0) 0 else _progress * 100 / _maxProgress).toString() + "%"

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //外圆点
        val center = width / 2.toFloat() // 获取圆心的x坐标
        // The center x is also used as the center y, and the full track ring is drawn at
        // outsideRadius with the paint built from insideColor.
        canvas.drawCircle(center, center, outsideRadius, mInsidePaint)
        //内圆弧
        mArcRect2[center - outsideRadius, center - outsideRadius, center + outsideRadius] =
            center + outsideRadius
        // The bounding box matches the track circle, so the arc lies on it; 270° is the top of the
        // circle and the sweep runs clockwise, e.g. 25 of 100 gives 0.25 × 360 = 90°, from 12 to 3
        // o'clock.
        canvas.drawArc(
            mArcRect2!!, 270f, _progress * 1f / _maxProgress * 360, false, mOutsidePaint
        ) //画圆弧
        //百分比
        if (showProgressText) {
            val percent = progressText
            // Only the width of the tight glyph bounds is used, to center the label horizontally.
            mTextPaint!!.getTextBounds(percent, 0, percent.length, textBounds)
            //获取paint的文本信息，xy均是左下角，x是左侧x轴，y是基线
            val fontMetrics = mTextPaint!!.fontMetricsInt
            // 基线x轴向下所有字体的间距 iDescent
            // 基线x轴向上所有字体的间距 -iAscent
            val baseline = ((measuredHeight - fontMetrics.bottom + fontMetrics.top) / 2f
                    - fontMetrics.top)
            // The baseline centers the font's top-to-bottom box vertically: with height 100, top
            // -30 and bottom 8, (100 - 8 - 30) / 2 = 31, minus -30 gives 61.
            canvas.drawText(
                percent, measuredWidth / 2f - textBounds.width()
                        / 2, baseline, mTextPaint
            )
        }
    }

    /**
     * Defaults apply when an attribute is missing: radius 10, text size 12 and stroke width 2 in
     * pixels, progress 50, maximum 100, label hidden.
     */
    init {
        // The indices read below refer to positions in
        // R.styleable.CustomCircleProgressBar. They must follow that array's order.
        val attrArray: TypedArray = context.getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.CustomCircleProgressBar,
            defStyleAttr,
            0
        )
        outsideColor = attrArray.getColor(
            2,
            ContextCompat.getColor(context, R.color.translucent_background)
        )
        outsideRadius =
            attrArray.getDimension(3, 10f)
        insideColor = attrArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.translucent_background)
        )
        progressTextColor = attrArray.getColor(
            4,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        progressTextSize =
            attrArray.getDimension(5, 12f)
        progressWidth =
            attrArray.getDimension(6, 2f)
        _progress = attrArray.getInt(7, 50)
        _maxProgress = attrArray.getInt(1, 100)
        showProgressText =
            attrArray.getBoolean(8, false)
        attrArray.recycle()

        //外圆点画笔
        mInsidePaint = Paint()
        // The paints copy color, width and text size once here; assigning outsideColor,
        // insideColor, progressWidth, progressTextColor or progressTextSize later changes only the
        // field, while outsideRadius is read again on every draw and measure.
        mInsidePaint.setColor(insideColor)
        mInsidePaint.setStyle(Paint.Style.STROKE)
        mInsidePaint.setStrokeWidth(progressWidth)
        mInsidePaint.setAntiAlias(true)
        //内圆弧画笔
        mOutsidePaint = Paint()
        mOutsidePaint.setColor(outsideColor)
        mOutsidePaint.setStyle(Paint.Style.STROKE)
        mOutsidePaint.setStrokeWidth(progressWidth)
        mOutsidePaint.setAntiAlias(true)
        //百分比画笔
        mTextPaint = Paint()
        mTextPaint.setColor(progressTextColor)
        mTextPaint.setTextSize(progressTextSize)
        mArcRect2 = RectF()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // Any mode other than EXACTLY, both AT_MOST and UNSPECIFIED, gets the ring's diameter plus
        // one stroke width, e.g. radius 10 and stroke 2 give 22 px; the AT_MOST limit is not
        // applied.
        widthMeasureSpec = if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            (2 * outsideRadius + progressWidth).toInt()
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        heightMeasureSpec = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            (2 * outsideRadius + progressWidth).toInt()
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }
        // The two locals now hold plain pixel sizes rather than measure specs.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}
