/*
 * Shows photo layers on a white page, lets the user pick one by touch and move, scale or rotate
 * it, and renders the result to a JPEG in the cache directory. Each layer keeps two matrices:
 * drawMatrix places it in the view, and scratchMatrix mirrors the same gestures in paper units by
 * scaling offsets and pivots by the layer's inverseScale. ACTION_DOWN chooses the layer and which
 * motion modes are enabled. MotionRunner then turns later moves into onMove, onScale and onRotate
 * calls, and ACTION_UP posts a notification. exportToCacheFile redraws every layer at print size
 * from its source file, using scratchMatrix.
 */
package com.cf.jgpdf.modules.puzzle.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.rotationMatrix
import app.util.AppContextHolder
import app.puzzle.layer.NotifyTransformRunnable
import app.puzzle.layer.PuzzleLayoutTask
import app.puzzle.layer.TransformAnalyzer
import app.puzzle.layer.util.calculateInSampleSize
import app.puzzle.layer.watermark.TextWatermark
import app.util.Clock
import com.cf.jgpdf.R
import com.cf.jgpdf.common.PaperModel
import com.cf.jgpdf.modules.puzzle.core.layer.BitmapLayer
import com.cf.jgpdf.modules.puzzle.core.layer.BorderBgLayer
import java.io.File
import java.io.FileOutputStream
import kotlin.math.sqrt

class CanvasBitmapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle),
    MotionRunner.Callback {

    /**
     * The layer that gestures edit; it is also moved to the end of layers so it draws on top, and
     * it is null after a press that hit nothing.
     */
    internal var selectedLayer: BitmapLayer? = null
    /**
     * True once a press has landed on a layer; move and up events are consumed only while it
     * holds.
     */
    private var selectionActive = false
    internal var transformListener: OnTransformListener? = null
    internal val paperRect = RectF(Rect(0, 0, width, height))
    internal var paperModel = PaperModel.D300.A4
    internal val layers = mutableListOf<BitmapLayer>()
    /**
     * One border shared by whichever layer is selected; ACTION_DOWN detaches it from every other
     * layer before attaching it.
     */
    private val selectionBorder = BorderBgLayer()
    internal val decorator = TextWatermark()
    private val motionRunner = MotionRunner(this)
    private val viewRect = RectF()
    val delegate by lazy { object : PuzzleLayoutTask(this@CanvasBitmapView) {} }

    /**
     * View pixels per paper unit, e.g. a 600-pixel-wide paperRect on a paper 2400 units wide gives
     * 0.25, so the export scales by 1 / 0.25 = 4.
     */
    private fun getPaperRatio(): Float {
        return paperRect.width() / paperModel.width
    }

    private fun updateViewRect(): RectF {
        // Reuses one RectF sized to the current view bounds, which ACTION_MOVE uses to drop points
        // outside the view.
        return viewRect.also { it.set(0f, 0f, width.toFloat(), height.toFloat()) }
    }

    /**
     * Drops every layer, recycling its bitmap; see ClearLayerAction.
     */
    fun clearLayer() {
        ClearLayerAction(this).invoke()
    }

    fun isSelectionEditable(): Boolean {
        // False when nothing is selected or lockSize is null, not only when the size is locked.
        return selectedLayer?.layerModel?.imageModel?.lockSize == false
    }

    /**
     * Renders all layers at paper resolution over white, adds the watermark, writes a quality-100
     * JPEG named from Clock.nextId() into the cache directory and returns its absolute path.
     */
    fun exportToCacheFile(): String {
        val paperRatio = getPaperRatio()
        var printer = CanvasPrinter(1 / paperRatio, paperModel, layers, decorator)
        printer.canvas.drawColor(Color.WHITE)
        var bitmap = printer.canvasBitmap
        for (layerDecor in printer.layerList) {
            val borderRect = RectF().apply {
                left = layerDecor.rectF.left * printer.scale
                top = layerDecor.mappedRect.top * printer.scale
                right = layerDecor.mappedRect.right * printer.scale
                bottom = layerDecor.mappedRect.bottom * printer.scale
            }
            // Width and height are swapped for rotated photos so the sample size is chosen for the
            // image as decoded, before the 90-degree turn below.
            val sizePair = if (layerDecor.layerModel.isRotated) { //如果照片旋转了, 那么会影响到对矩形的判断.
                Pair(borderRect.height(), borderRect.width())
            } else {
                Pair(borderRect.width(), borderRect.height())
            }
            val file = File(layerDecor.layerModel.srcPath)
            val options = BitmapFactory.Options()
            // The first pass reads only the image bounds so calculateInSampleSize can pick a
            // reduction factor before the full decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, options)
            options.inSampleSize = calculateInSampleSize(options, sizePair.first.toInt(), sizePair.second.toInt())
            options.inJustDecodeBounds = false
            var bitmapImg = BitmapFactory.decodeFile(file.absolutePath, options)
            if (layerDecor.layerModel.isRotated) {
                val rotatedImg = Bitmap.createBitmap(
                    bitmapImg, 0, 0, bitmapImg.width, bitmapImg.height, rotationMatrix(90f),
                    true
                )
                // The unrotated decode is freed as soon as its rotated copy exists, so only one
                // full-size copy of the photo is kept.
                if (!bitmapImg.isRecycled) bitmapImg.recycle()
                bitmapImg = rotatedImg
            }
            val selectRectMatrix = Matrix()
            selectRectMatrix.postScale(printer.scale, printer.scale)
            val selectRect = RectF()
            selectRectMatrix.mapRect(selectRect, layerDecor.layerModel.srcRect)
            val cmp = Matrix()
            val countRect = RectF()
            countRect.right = bitmapImg.width.toFloat()
            countRect.bottom = bitmapImg.height.toFloat()
            // Fits the decoded photo, centered and keeping its aspect, into the layer's srcRect
            // scaled to print size, then applies the layer's accumulated paper-space transform.
            cmp.setRectToRect(
                countRect,
                selectRect,
                Matrix.ScaleToFit.CENTER
            )
            cmp.postConcat(layerDecor.scratchMatrix)

            val canvas = printer.canvas
            canvas.drawBitmap(bitmapImg, cmp, printer.paint)
            // Each photo is released after drawing, so the loop holds at most one decoded source
            // at a time.
            if (!bitmapImg.isRecycled) bitmapImg.recycle()
        } // --end for
        printer.callback?.drawWatermark(printer.canvas)
        val file =
            File(
                AppContextHolder.context.cacheDir,
                "puzzle-${Clock.nextId()}" + ".jpg"
            )
        val selectRect: String = FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            file.absolutePath
        }
        // The print bitmap is freed only after compression has finished writing the file.
        if (!printer.canvasBitmap.isRecycled) {
            printer.canvasBitmap.recycle()
        }
        return selectRect
    }

    internal val transformInfo: TransformAnalyzer
        get() {
            // Gathers each layer's scratchMatrix in draw order, with a flag for whether the
            // watermark has non-blank text.
            val matches = ArrayList<Matrix>(layers.size)
            for (layer in layers) {
                matches.add(layer.scratchMatrix)
            }
            return TransformAnalyzer(matches, !this.decorator.text.isNullOrBlank())
        }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.WHITE)
        for (layer in layers) {
            // Layers whose bitmap was recycled, e.g. by clearLayer, are skipped rather than drawn.
            if (layer.bitmap.isRecycled) continue
            canvas.drawBitmap(layer.bitmap, layer.drawMatrix, layer.paint)

            layer.borderLayer?.let { drawer ->
                val viewRect = layer.bitmapRect
                // bounds gets the axis-aligned box, while the four corners are mapped separately
                // so the outline follows a rotated layer exactly.
                layer.drawMatrix.mapRect(drawer.bounds, viewRect)
                val corners = floatArrayOf(
                    viewRect.left, viewRect.top, viewRect.right, viewRect.top,
                    viewRect.right, viewRect.bottom, viewRect.left, viewRect.bottom
                )
                layer.drawMatrix.mapPoints(drawer.corners, corners)
                drawer.path.reset()

                with(drawer) {
                    path.moveTo(this.corners[0], this.corners[1])
                    path.lineTo(this.corners[2], this.corners[3])
                    path.lineTo(this.corners[4], this.corners[5])
                    path.lineTo(this.corners[6], this.corners[7])
                    path.close()
                }
                // anchor icon is centered on the mapped bottom-right corner
                drawer.borderRect.apply {
                    // The 21-unit half size gives a 42-unit square, the same size the icon is
                    // decoded for below.
                    left = drawer.corners[4] - 21f
                    top = drawer.corners[5] - 21f
                    right = drawer.corners[4] + 21f
                    bottom = drawer.corners[5] + 21f
                }
                drawer.matrix.setRectToRect(drawer.defaultRect, drawer.borderRect, Matrix.ScaleToFit.CENTER)
                // The icon is decoded once and cached on the drawer; ACTION_DOWN clears it when
                // the editable state flips, so the matching icon is loaded here.
                if (drawer.background == null || drawer.background!!.isRecycled) {
                    drawer.background = run {
                        // A scalable icon for editable layers, the plain anchor for size-locked
                        // ones.
                        val iconResource = if (drawer.visible) {
                            R.drawable.puzzle_icon_archor_scalable
                        } else {
                            R.drawable.puzzle_icon_anchor
                        }
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeResource(AppContextHolder.context.resources, iconResource, options)
                        options.inSampleSize = calculateInSampleSize(options, 42, 42)
                        options.inJustDecodeBounds = false
                        BitmapFactory.decodeResource(AppContextHolder.context.resources, iconResource, options)
                    }
                }
                canvas.drawPath(drawer.path, drawer.paint)
                canvas.drawBitmap(drawer.background!!, drawer.matrix, Paint())
            }
        }
        decorator.drawWatermark(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            // Layout is redone only when the view's bounds changed.
            delegate.relayout()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Starts from the current selection state; each branch below overwrites it.
        var consumed = selectionActive
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val downX = event.x
                val downY = event.y
                motionRunner.lastPosition[0] = downX
                motionRunner.lastPosition[1] = downY
                motionRunner.currentPoint.set(downX, downY)
                motionRunner.baseDistance = 0f
                motionRunner.rotationStarted = false
                val touchable = event.let { e ->
                    var touchLayer = -1
                    var touchBorderLayer = -1
                    // Later layers draw on top, so the loop keeps the last hit, giving the topmost
                    // layer whose rect or enlarged anchor box holds the point.
                    for (layer in 0 until layers.size) {
                        layers[layer].run {
                            if (rectF.contains(e.x, e.y)) {
                                touchLayer = layer
                            }
                            borderLayer?.let { bl ->
                                val visibleRect = RectF().apply {
                                    // The anchor's hit area is its icon box grown by 40 on each
                                    // side, so it can be grabbed slightly outside the icon.
                                    left = bl.borderRect.left - 40f
                                    top = bl.borderRect.top - 40f
                                    right = bl.borderRect.right + 40f
                                    bottom = bl.borderRect.bottom + 40f
                                }
                                if (visibleRect.contains(e.x, e.y)) {
                                    touchBorderLayer = layer
                                }
                            }
                        }
                    }
                    val layerIndex = when {
                        touchLayer >= 0 -> touchLayer
                        touchBorderLayer >= 0 -> touchBorderLayer
                        else -> -1
                    }
                    val targetLayer = if (layerIndex >= 0) {
                        // A body hit wins over an anchor hit; the chosen layer is moved to the end
                        // of the list so it draws last and wins later hit tests.
                        val selected = layers.removeAt(if (touchBorderLayer == -1) touchLayer else touchBorderLayer)
                        layers.add(selected)
                        selectedLayer = selected
                        // Dragging the body only moves the layer; dragging the anchor only scales
                        // and rotates it.
                        motionRunner.modeEnabled[MotionRunner.Mode.Move] = touchBorderLayer == -1
                        motionRunner.modeEnabled[MotionRunner.Mode.Scale] = touchBorderLayer != -1
                        motionRunner.modeEnabled[MotionRunner.Mode.Rotate] = touchBorderLayer != -1
                        if (touchBorderLayer != -1) {
                            // scaling and rotating work around the layer's center, measured by its diagonal
                            val mapped = selected.mappedRect
                            val mappedWidth = mapped.width()
                            val mappedHeight = mapped.height()
                            // For a mapped rect of 300 by 400 the diagonal is 500, so baseDistance
                            // is 500 and lastDistance starts at 250, half the diagonal, measured
                            // from the center pivot.
                            motionRunner.baseDistance = sqrt(mappedHeight * mappedHeight + mappedWidth * mappedWidth)
                            motionRunner.pivot.set(mapped.centerX(), mapped.centerY())
                            motionRunner.lastDistance = motionRunner.baseDistance / 2
                        }
                        true
                    } else {
                        false
                    }
                    targetLayer
                }
                // This reflects whether this press hit a layer, so a press that starts a new
                // selection keeps receiving the gesture.
                consumed = touchable
                if (!touchable) {
                    selectionActive = false
                    selectedLayer = null
                    // Only the first layer with a border is cleared, since selectionBorder is
                    // attached to one layer at a time.
                    layers.find { it.borderLayer != null }?.apply {
                        borderLayer = null
                        invalidate()
                    }
                } else {
                    selectionActive = true
                    // The selected layer is last, so this strips the shared border from every
                    // other layer before reaching it.
                    for (layer in layers) {
                        if (layer.borderLayer != null) {
                            if (layer != selectedLayer) {
                                layer.borderLayer = null
                                continue
                            }
                            break
                        }
                    }
                    selectedLayer?.run {
                        if (borderLayer == null) {
                            val editable = isSelectionEditable()
                            // Dropping the cached icon forces onDraw to decode the one that
                            // matches the new editable state.
                            if (selectionBorder.visible != editable) selectionBorder.background = null
                            selectionBorder.visible = editable
                            borderLayer = selectionBorder
                            invalidate()
                        }
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Points outside the view bounds are not passed on to MotionRunner.
                if (selectionActive && updateViewRect().contains(event.x, event.y)) {
                    motionRunner.swimSubject.onNext(Pair(event.x, event.y))
                }
                consumed = selectionActive
            }

            MotionEvent.ACTION_UP -> {
                // Posted, so listeners are notified after the current event has been handled.
                post(NotifyTransformRunnable(this))
                consumed = selectionActive
            }

            else -> {
                // Other actions, such as cancel or extra pointers, fall back to the default View
                // handling.
                consumed = super.onTouchEvent(event)
            }
        }
        return consumed
    }

    fun setOnTransform(listener: ((TransformAnalyzer) -> Unit)?) {
        // The listener is assigned through post, so it takes effect only after work already queued
        // on the view.
        post {
            if (listener == null) {
                this.transformListener = null
            }
            this.transformListener = (object : OnTransformListener {
                override fun onTransform(view: TransformAnalyzer) {
                    listener?.invoke(view)
                }
            })
        }
    }

    interface OnTransformListener {
        fun onTransform(view: TransformAnalyzer)
    }

    override fun onMove(dx: Float, dy: Float) {
        selectedLayer?.apply {
            drawMatrix.postTranslate(dx, dy)
            // The view-pixel offset is scaled by inverseScale so scratchMatrix records the same
            // move in paper units.
            scratchMatrix.postTranslate(inverseScale * dx, inverseScale * dy)
            invalidate()
        }
    }

    override fun onScale(sx: Float, sy: Float, px: Float, py: Float) {
        selectedLayer?.apply {
            // Scaling is ignored for size-locked layers, though move and rotate still apply.
            if (isSelectionEditable()) {
                drawMatrix.postScale(sx, sy, px, py)
                scratchMatrix.postScale(sx, sy, inverseScale * px, inverseScale * py)
                invalidate()
            }
        }
    }

    override fun onRotate(angle: Float, px: Float, py: Float) {
        selectedLayer?.apply {
            drawMatrix.postRotate(angle, px, py)
            // Angles need no scaling; only the pivot is converted to paper units.
            scratchMatrix.postRotate(angle, inverseScale * px, inverseScale * py)
            invalidate()
        }
    }
}
