package com.cf.jgpdf.modules.camerascan.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Transparent view laid over the camera preview. Renderers (the focus ring) draw on it in the
 * order they were added; the first renderer that handles touches gets them.
 */
class RenderOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface Renderer {
        fun draw(canvas: Canvas?)
        fun attach(overlayView: RenderOverlayView?)
        fun setSize(displayWidth: Int, displayHeight: Int, previewWidth: Int, previewHeight: Int)
        fun hasTouchHandling(): Boolean
        fun onTouchEvent(event: MotionEvent): Boolean
    }

    private val renderers = ArrayList<Renderer>()

    /**
     * The view the renderers draw into; invalidating it redraws them.
     */
    val contentView: View
        get() = this

    private var previewWidth = 0
    private var previewHeight = 0

    fun addRenderer(renderer: Renderer) {
        if (renderers.contains(renderer)) return
        renderers.add(renderer)
        renderer.attach(this)
        renderer.setSize(width, height, previewWidth, previewHeight)
        invalidate()
    }

    fun removeRenderer(renderer: Renderer) {
        if (renderers.remove(renderer)) {
            renderer.attach(null)
            invalidate()
        }
    }

    /**
     * Size of the camera preview frames, passed on to the renderers with the view size.
     */
    fun setPreviewSize(width: Int, height: Int) {
        previewWidth = width
        previewHeight = height
        for (renderer in renderers) {
            renderer.setSize(this.width, this.height, previewWidth, previewHeight)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        for (renderer in renderers) {
            renderer.setSize(w, h, previewWidth, previewHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (renderer in renderers) {
            renderer.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        for (renderer in renderers) {
            if (renderer.hasTouchHandling() && renderer.onTouchEvent(event)) {
                return true
            }
        }
        return false
    }
}
