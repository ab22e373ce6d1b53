/*
 * Holds one sticker's bitmap, its transform matrix and the rectangles used to draw it and its
 * handles. translate moves the matrix together with every rectangle except bounds and srcRect.
 * clone deep-copies each of them, so an edited copy does not disturb the original. The delete and
 * rotate handle images are decoded once and shared by all instances.
 */
package app.pdf.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R

/**
 * 贴纸条目：包含贴纸的 Bitmap、变换矩阵及各区域矩形等渲染数据
 */
class StickerItem(context: Context) : Cloneable {

    var bitmap: Bitmap? = null
    var index: Int = 0
    var scale: Float = 0f
    var selected: Boolean = false

    var bounds: RectF = RectF()
    var contentRect: RectF = RectF()
    var srcRect: Rect = Rect()
    var deleteRect: RectF = RectF()
    val borderPaint: Paint = Paint()
    var rotateHandleRect: RectF = RectF()
    var hitRect: RectF = RectF()
    var matrix: Matrix = Matrix()
    var scaleHandleRect: RectF = RectF()
    var extraRect: RectF = RectF()

    init {
        borderPaint.color = Color.parseColor("#0287fd")
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true
        val strokeWidth = DensityUtil.dp2px(3f)
        borderPaint.strokeWidth = strokeWidth.toFloat()
        // These are decoded only on the first construction, since the companion fields outlive any
        // single item.
        if (deleteBitmap == null) {
            deleteBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.sticker_delete)
        }
        if (rotateBitmap == null) {
            rotateBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.sticker_rotate)
        }
    }

    fun inflateHitRect() {
        val inflateSize = 0
        hitRect.left -= inflateSize.toFloat()
        hitRect.right += inflateSize.toFloat()
        hitRect.top -= inflateSize.toFloat()
        hitRect.bottom += inflateSize.toFloat()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): StickerItem {
        // super.clone copies fields by reference. The lines below replace every rectangle and the
        // matrix, while bitmap and borderPaint stay shared with the original.
        val inst = super.clone() as StickerItem
        inst.bounds = RectF(this.bounds)
        inst.contentRect = RectF(this.contentRect)
        inst.srcRect = Rect(this.srcRect)
        inst.deleteRect = RectF(this.deleteRect)
        inst.rotateHandleRect = RectF(this.rotateHandleRect)
        inst.hitRect = RectF(this.hitRect)
        inst.matrix = Matrix(this.matrix)
        inst.scaleHandleRect = RectF(this.scaleHandleRect)
        inst.extraRect = RectF(this.extraRect)
        return inst
    }

    fun translate(dx: Float, dy: Float) {
        // postTranslate applies the move after the existing transform, which keeps the drawn
        // sticker aligned with the offset rectangles.
        this.matrix.postTranslate(dx, dy)
        this.contentRect.offset(dx, dy)
        this.hitRect.offset(dx, dy)
        this.deleteRect.offset(dx, dy)
        this.rotateHandleRect.offset(dx, dy)
        this.scaleHandleRect.offset(dx, dy)
        this.extraRect.offset(dx, dy)
    }

    companion object {
        var deleteBitmap: Bitmap? = null
        var rotateBitmap: Bitmap? = null
    }
}
