package com.cf.jgpdf.modules.pdf.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.pdf.ui.StickerItem
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The overlay above the PDF pages that holds the stickers (signatures) by id in [bank], in the
 * overlay's coordinates. The selected sticker ([currentItem]) is drawn here with its frame, a
 * delete handle at the top right and a rotate/scale handle at the bottom right; the others are
 * drawn by the pages they lie on. A touch on a sticker selects it and drags it, a touch elsewhere
 * clears the selection and goes on to the pages below.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Told when the selected sticker is dragged against the top or bottom edge, so the pages can
     * scroll under it, and when the drag ends.
     */
    interface OnStickerDragListener {
        /**
         * downDir is true at the top edge (the pages should move down, towards the earlier ones)
         * and false at the bottom edge.
         */
        fun onStickerMove(downDir: Boolean)

        fun onStickerEnd()
    }

    /**
     * Told which sticker id was selected, and when the selection was cleared.
     */
    interface OnStickerSelectListener {
        fun onSelected(resId: Int)

        fun onCleared()
    }

    /**
     * Told when the selected sticker loses its selection.
     */
    interface OnStateChangedListener {
        fun onChanged()
    }

    val bank: LinkedHashMap<Int, StickerItem> = LinkedHashMap()
    var currentItem: StickerItem? = null
    var nextId: Int = 0
    var stateListener: OnStateChangedListener? = null

    private var dragListener: OnStickerDragListener? = null
    private var selectListener: OnStickerSelectListener? = null

    private var mode = MODE_NONE
    private var lastX = 0f
    private var lastY = 0f
    private var edgeTouched = false

    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    fun setStickerBoundaryTouchedListener(listener: OnStickerDragListener?) {
        dragListener = listener
    }

    fun setStickerItemClickListener(listener: OnStickerSelectListener?) {
        selectListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = currentItem ?: return
        if (!item.selected) {
            return
        }
        item.bitmap?.let { canvas.drawBitmap(it, item.matrix, bitmapPaint) }
        canvas.drawRect(item.hitRect, item.borderPaint)
        StickerItem.deleteBitmap?.let { canvas.drawBitmap(it, item.srcRect, item.deleteRect, bitmapPaint) }
        StickerItem.rotateBitmap?.let { canvas.drawBitmap(it, item.srcRect, item.rotateHandleRect, bitmapPaint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                return onDown(x, y)
            }

            MotionEvent.ACTION_MOVE -> {
                val item = currentItem ?: return false
                when (mode) {
                    MODE_DRAG -> {
                        item.translate(x - lastX, y - lastY)
                        checkEdge(item)
                    }

                    MODE_ROTATE -> rotateAndScale(item, lastX, lastY, x, y)
                }
                lastX = x
                lastY = y
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (mode != MODE_NONE) {
                    edgeTouched = false
                    dragListener?.onStickerEnd()
                    mode = MODE_NONE
                    return true
                }
            }
        }
        return false
    }

    private fun onDown(x: Float, y: Float): Boolean {
        val current = currentItem
        if (current != null && current.selected) {
            if (current.deleteRect.contains(x, y)) {
                deleteItem(current)
                return true
            }
            if (current.rotateHandleRect.contains(x, y)) {
                mode = MODE_ROTATE
                return true
            }
            if (current.hitRect.contains(x, y)) {
                mode = MODE_DRAG
                return true
            }
        }
        // The sticker added last lies on top, so the search runs from the newest id down.
        val hit = bank.entries.reversed().firstOrNull { it.value.hitRect.contains(x, y) }
        if (hit != null) {
            current?.let {
                it.selected = false
                stateListener?.onChanged()
            }
            hit.value.selected = true
            currentItem = hit.value
            mode = MODE_DRAG
            selectListener?.onSelected(hit.key)
            invalidate()
            return true
        }
        // A touch beside the stickers clears the selection and is left to the pages below.
        if (current != null && current.selected) {
            current.selected = false
            currentItem = null
            stateListener?.onChanged()
            selectListener?.onCleared()
            invalidate()
        }
        mode = MODE_NONE
        return false
    }

    private fun deleteItem(item: StickerItem) {
        val key = bank.entries.firstOrNull { it.value === item }?.key
        if (key != null) {
            bank.remove(key)
        }
        item.selected = false
        currentItem = null
        mode = MODE_NONE
        stateListener?.onChanged()
        selectListener?.onCleared()
        invalidate()
    }

    /**
     * Turns and scales the sticker about its centre by the change of the touch point's angle and
     * distance from that centre; the handles follow the frame's corners.
     */
    private fun rotateAndScale(item: StickerItem, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val cx = item.contentRect.centerX()
        val cy = item.contentRect.centerY()
        val fromDistance = hypot(fromX - cx, fromY - cy)
        val toDistance = hypot(toX - cx, toY - cy)
        if (fromDistance < 1f || toDistance < 1f) {
            return
        }
        val degrees = Math.toDegrees(
            (atan2(toY - cy, toX - cx) - atan2(fromY - cy, fromX - cx)).toDouble()
        ).toFloat()
        var scale = toDistance / fromDistance
        val newWidth = item.contentRect.width() * scale
        if (newWidth < MIN_SIZE) {
            scale = MIN_SIZE / item.contentRect.width()
        }
        item.matrix.postScale(scale, scale, cx, cy)
        item.matrix.postRotate(degrees, cx, cy)
        item.scale *= scale
        // The content rect keeps the sticker's size and centre; the frame is the turned rect's
        // bounds.
        val halfW = item.contentRect.width() * scale / 2f
        val halfH = item.contentRect.height() * scale / 2f
        item.contentRect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH)
        item.matrix.mapRect(item.hitRect, item.bounds)
        item.inflateHitRect()
        item.deleteRect.set(item.hitRect.right - HANDLE, item.hitRect.top - HANDLE, item.hitRect.right + HANDLE, item.hitRect.top + HANDLE)
        item.rotateHandleRect.set(item.hitRect.right - HANDLE, item.hitRect.bottom - HANDLE, item.hitRect.right + HANDLE, item.hitRect.bottom + HANDLE)
        item.scaleHandleRect.set(item.rotateHandleRect)
        item.extraRect.set(item.deleteRect)
    }

    private fun checkEdge(item: StickerItem) {
        val atTop = item.hitRect.top <= EDGE
        val atBottom = item.hitRect.bottom >= height - EDGE
        if (atTop || atBottom) {
            if (!edgeTouched) {
                edgeTouched = true
                dragListener?.onStickerMove(atTop)
            }
        } else if (edgeTouched) {
            // Back off the edge: the pages stop scrolling.
            edgeTouched = false
            dragListener?.onStickerEnd()
        }
    }

    companion object {
        private const val MODE_NONE = 0
        private const val MODE_DRAG = 1
        private const val MODE_ROTATE = 2
        private const val HANDLE = 30f
        private const val EDGE = 20f
        private const val MIN_SIZE = 60f
    }
}
