/*
 * Draws text as a tiled diagonal watermark. drawWatermark rotates the canvas -45 degrees about its
 * centre, then repeats the text in a grid sized from the canvas and the measured text width.
 */
package app.puzzle.layer.watermark

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.cf.baselib.util.DensityUtil

class TextWatermark : WatermarkBase() {


    var text: String? = null
    var textColor = Color.parseColor("#e3e3e3")
    var textSize: Float = DensityUtil.dpToPx(12f).toFloat()

    /**
     * The paint's size is copied from textSize only once, here; later changes to textSize alter
     * row spacing but not the drawn text size.
     */
    val paint: Paint = Paint().apply {
        textSize = this@TextWatermark.textSize
        color = Color.parseColor("#e3e3e3")

    }
    var lastText: String? = null

    fun drawWatermark(canvas: Canvas) {
        if (text.isNullOrBlank())
            return
        text!!.apply {
            if (lastText == this)
                return
            paint.color = textColor
            val textWidth: Float = paint.measureText(this)
            // For an 800x1200 canvas, rows are 1800/100 + 1 = 19; text 50 px wide gives 1200/50 +
            // 1 = 25 per row.
            val hzPatternCount = ((1.5 * canvas.height) / (canvas.width / 8f)).toInt() + 1
            val hzLogoCount = ((1.5 * canvas.width) / (textWidth)).toInt() + 1
            val hzRectDiff = canvas.width / 8f
            canvas.save() //记录下当前的画布的坐标系统，防止我们的位移对后续操作产生影响
            canvas.rotate(-45f, canvas.width / 2f, canvas.height / 2f)
            for (patternIndex in 0 until hzPatternCount) {
                for (xIndex in 0 until hzLogoCount) {
                    // 每次循环 x y 的偏移
                    val dx = xIndex * (textWidth + hzRectDiff) - canvas.width * 0.5f
                    val dy = patternIndex * (textSize + hzRectDiff) - canvas.height * 0.5f
                    paint.color = textColor
                    canvas.drawText(this, dx, dy, paint)
                }
            }
            canvas.restore()

        }

    }
}
