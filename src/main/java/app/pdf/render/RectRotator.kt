package app.pdf.render

import android.graphics.RectF

/**
 * 矩形旋转：将 RectF 的中心围绕指定点旋转指定角度（只平移，不改变尺寸）
 */
object RectRotator {

    /**
     * 旋转矩形
     * @param rect 待旋转的矩形
     * @param cx 旋转中心 X
     * @param cy 旋转中心 Y
     * @param angleDegrees 旋转角度（度）
     */
    @JvmStatic
    fun rotateRect(rect: RectF, cx: Float, cy: Float, angleDegrees: Float) {
        val rectCx = rect.centerX()
        val rectCy = rect.centerY()

        val sin = Math.sin(Math.toRadians(angleDegrees.toDouble())).toFloat()
        val cos = Math.cos(Math.toRadians(angleDegrees.toDouble())).toFloat()

        // This is a 2D rotation of the rect's centre about (cx, cy). For example, centre (10, 0)
        // rotated 90 degrees about the origin moves to (0, 10).
        val draggingNewX = (rectCx - cx) * cos + cx - (rectCy - cy) * sin
        val draggingNewY = (rectCx - cx) * sin + ((rectCy - cy) * cos + cy)

        // Only an offset is applied, so width and height never change.
        rect.offset(draggingNewX - rectCx, draggingNewY - rectCy)
    }
}
