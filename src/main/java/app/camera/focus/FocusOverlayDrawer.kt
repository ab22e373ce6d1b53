/*
 * Stores the overlay view and the sizes RenderOverlayView passes in, toggles visibility and paints
 * the focus ring plus focus areas. draw casts this to FocusRingDrawer, so a visible instance of
 * any other subclass throws ClassCastException. The saved canvas state is restored on both exit
 * paths.
 */
package app.camera.focus

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import com.cf.jgpdf.modules.camerascan.widget.RenderOverlayView

abstract class FocusOverlayDrawer : RenderOverlayView.Renderer {

    @JvmField
    var view: RenderOverlayView? = null

    @JvmField
    var displayWidth: Int = 0
    @JvmField
    var displayHeight: Int = 0
    @JvmField
    var previewWidth: Int = 0
    @JvmField
    var previewHeight: Int = 0

    @JvmField
    var visible = false

    fun setVisible(visible: Boolean) {
        this.visible = visible
        // Before attach sets view, only the flag changes and nothing is invalidated.
        view?.contentView?.invalidate()
    }

    override fun draw(canvas: Canvas?) {
        if (!visible) {
            return
        }

        val self = this as FocusRingDrawer

        // Uses the ring animation's scale if one runs, else the success animation's, else 1.
        val scale = (self.ringAnimation?.scale ?: self.successAnimation?.scale ?: 1f)
        val saveCount = canvas!!.save()

        if (self.successAnimation != null) {
            // Grows from 0.9 at scale 0 to 1.0 at scale 1 around focusCenter, so scale 0.5 draws
            // at 0.95.
            val size = 0.9f + scale * 0.1f
            val center = self.focusCenter!!
            canvas.scale(size, size, center.x.toFloat(), center.y.toFloat())
        }

        // Nothing is drawn while hidden or in ringState 0 or 8; ringState 2 colours by the focus
        // result and any other drawn state uses the normal colour.
        if (!self.hidden && self.ringState != 0 && self.ringState != 8) {
            if (self.ringState == 2) {
                self.paint!!.color =
                    if (self.focusSucceeded) self.focusSuccessColor else self.focusFailColor
            } else {
                self.paint!!.color = self.focusNormalColor
            }
            self.paint!!.strokeWidth = self.outerStrokeWidth
            canvas.drawCircle(self.centerX, self.centerY, self.outerRadius, self.paint!!)

            // The style is restored so the outer circle keeps its own style next frame; the inner
            // stroke width is not.
            val oldStyle = self.paint!!.style
            self.paint!!.style = Paint.Style.FILL_AND_STROKE
            self.paint!!.strokeWidth = self.innerStrokeWidth
            canvas.drawCircle(self.centerX, self.centerY, self.outerRadius / 5f, self.paint!!)
            self.paint!!.style = oldStyle
        }

        // In ringState 2 only the ring is shown; areas and pendingDrawable are skipped.
        if (self.ringState == 2) {
            canvas.restoreToCount(saveCount)
            return
        }

        // Areas draw when no pending drawable exists or while the ring animation runs, and areas
        // must then be non-null.
        if (self.pendingDrawable == null || self.ringAnimation != null) {
            for (area in self.areas!!) {
                self.drawFocusArea(canvas, area, scale)
            }
        }

        self.pendingDrawable?.draw(canvas)

        canvas.restoreToCount(saveCount)
    }

    override fun attach(overlayView: RenderOverlayView?) {
        this.view = overlayView
    }

    override fun setSize(displayWidth: Int, displayHeight: Int, previewWidth: Int, previewHeight: Int) {
        this.displayWidth = displayWidth
        this.previewWidth = previewWidth
        this.displayHeight = displayHeight
        this.previewHeight = previewHeight
    }

    /**
     * Together with onTouchEvent, this tells the overlay that these drawers never consume touches.
     */
    override fun hasTouchHandling(): Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
