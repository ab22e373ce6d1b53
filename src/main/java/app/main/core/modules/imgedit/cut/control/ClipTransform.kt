package app.main.core.modules.imgedit.cut.control

import android.graphics.Matrix
import android.graphics.RectF

/**
 * Places a bitmap, turned by a multiple of 90 degrees, centred in a viewport with margins.
 *
 * A bitmap point (x, y) is drawn at (x * scale + viewRect.left, y * scale + viewRect.top) and
 * then through [matrix], the turn about the viewport centre. [contentRect] is where the turned
 * bitmap ends up on screen.
 */
class ClipTransform {

    var scale = 1f
        private set

    /**
     * The scaled bitmap before the turn, centred in the viewport.
     */
    val viewRect = RectF()

    /**
     * The scaled and turned bitmap, in viewport coordinates.
     */
    val contentRect = RectF()

    /**
     * The turn by the layout's rotation about the viewport centre.
     */
    val matrix = Matrix()

    val inverseMatrix = Matrix()

    val transformMatrix: Matrix
        get() = matrix

    /**
     * Fits a bmpWidth x bmpHeight bitmap, turned by [rotation] degrees, into the viewport less
     * [lrSpace] on the left and right and [tbSpace] at the top and bottom, centred.
     */
    fun layout(
        vpWidth: Int, vpHeight: Int,
        bmpWidth: Int, bmpHeight: Int,
        rotation: Int,
        lrSpace: Float, tbSpace: Float
    ) {
        scale = calcScale(vpWidth, vpHeight, bmpWidth, bmpHeight, rotation, lrSpace, tbSpace)
        val centerX = vpWidth / 2f
        val centerY = vpHeight / 2f
        val halfW = bmpWidth * scale / 2f
        val halfH = bmpHeight * scale / 2f
        viewRect.set(centerX - halfW, centerY - halfH, centerX + halfW, centerY + halfH)

        matrix.setRotate(normalize(rotation).toFloat(), centerX, centerY)
        matrix.invert(inverseMatrix)
        matrix.mapRect(contentRect, viewRect)
    }

    fun update(
        vpWidth: Int, vpHeight: Int,
        bmpWidth: Int, bmpHeight: Int,
        rotation: Int,
        lrSpace: Float, tbSpace: Float
    ) {
        layout(vpWidth, vpHeight, bmpWidth, bmpHeight, rotation, lrSpace, tbSpace)
    }

    /**
     * The scale at which the turned bitmap just fits the viewport less its margins; 1 when
     * either the bitmap or the space left is empty. Example: a 1000x2000 viewport with margins
     * 50 and 100 leaves 900x1800; a 3000x4000 bitmap at 0 degrees gets 0.3, at 90 degrees
     * (4000x3000) it gets 0.225.
     */
    fun calcScale(
        vpWidth: Int, vpHeight: Int,
        bmpWidth: Int, bmpHeight: Int,
        rotation: Int,
        lrSpace: Float, tbSpace: Float
    ): Float {
        val turned = needsSwap(rotation)
        val contentW = if (turned) bmpHeight else bmpWidth
        val contentH = if (turned) bmpWidth else bmpHeight
        val availW = vpWidth - lrSpace * 2
        val availH = vpHeight - tbSpace * 2
        if (contentW <= 0 || contentH <= 0 || availW <= 0f || availH <= 0f) {
            return 1f
        }
        return minOf(availW / contentW, availH / contentH)
    }

    /**
     * True when the rotation turns the bitmap at all.
     */
    fun needsRotate(rotation: Int): Boolean {
        return normalize(rotation) != 0
    }

    private fun needsSwap(rotation: Int): Boolean {
        val r = normalize(rotation)
        return r == 90 || r == 270
    }

    private fun normalize(rotation: Int): Int {
        return ((rotation % 360) + 360) % 360
    }
}
