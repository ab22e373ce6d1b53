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
        // Places this surface above a media surface such as the camera preview, so the boundary
        // and selection are drawn over it.
        setZOrderMediaOverlay(true)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        setBackgroundColor(Color.TRANSPARENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setZOrderMediaOverlay(true)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        setBackgroundColor(Color.TRANSPARENT)
    }

    private var clipAreaHelper: ClipAreaHelper? = null

    /**
     * Only reassigns params when a side differs from size, so an unchanged square does not trigger
     * another layout pass.
     */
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
        clipAreaHelper?.let {
            val width = getWidth()
            val height = getHeight()
            // Draw order is boundary, then fill, then outline, so the outline stays sharp over the
            // translucent fill.
            if ((it.state?.isReady() ?: false) && it.selectedArea.points != null) {
                it.drawBoundary(canvas, width, height, it.boundary)
                // 选中区域：先填充，再描边
                it.paint.color = 0x590287FD
                it.paint.style = Paint.Style.FILL
                val fillArea = it.selectedArea
                if (fillArea.points != null) {
                    it.drawArea(canvas, fillArea)
                }
                // The literal is out of Int range in Kotlin, so it needs toInt.
                it.paint.color = 0xFF0287FD.toInt()
                it.paint.style = Paint.Style.STROKE
                val strokeArea = it.selectedArea
                if (strokeArea.points != null) {
                    it.drawArea(canvas, strokeArea)
                }
            } else {
                it.drawBoundary(canvas, width, height, it.boundary)
            }
        }


    }
}
