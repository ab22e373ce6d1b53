/*
 * A transparent SurfaceView that shows the clip outline supplied by a ClipAreaHelper. Each onDraw
 * clears the canvas through the helper. It then draws the clip shape, but only when the helper's
 * callback reports active and its holder has a quadrangle. Without a helper it draws nothing
 * beyond what the superclass draws. Redraws are requested from outside through invalidate, as
 * ClipAreaInvalidateAction does.
 */
package com.cf.jgpdf.modules.camerascan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.camera.clip.ClipAreaHelper

/**
 *   透明底色，主要是为了展示边界线和选中的带填充的区域
 */
class PreviewSurfaceView : SurfaceView {

    constructor(context: Context) : super(context) {
        // setZOrderMediaOverlay places this surface above another media surface in the window,
        // such as a camera preview, while staying below the window itself.
        setZOrderMediaOverlay(true)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        setBackgroundColor(Color.TRANSPARENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setZOrderMediaOverlay(true)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Can be read publicly but is set only through setClipAreaHelper; while it is null, onDraw
     * adds no drawing of its own.
     */
    var clipAreaHelper: ClipAreaHelper? = null
        private set

    private val paint = Paint()

    private fun setLayoutSize(size: Int) {
        val layoutParams = layoutParams
        if (layoutParams.width != size ||layoutParams.height != size) {
            layoutParams.width = size
            layoutParams.height = size
            setLayoutParams(layoutParams)
        }
    }

    fun setClipAreaHelper(drawClipAreaHelper: ClipAreaHelper) {
        clipAreaHelper = drawClipAreaHelper
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null callback counts as inactive, so in that case the canvas is only cleared.
        clipAreaHelper?.let {
            val width = getWidth()
            val height = getHeight()
            // The area is cleared first; the detected quadrangle is outlined only while auto clip
            // is active.
            if ((it.callback?.isActive() ?: false) && it.holder.quadrangle != null) {
                it.clearCanvas(canvas, width, height, paint)
                // 选中区域：描边
                it.drawClip(canvas, it.holder)
            } else {
                it.clearCanvas(canvas, width, height, paint)
            }
        }


    }
}
