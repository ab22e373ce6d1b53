package com.cf.jgpdf.modules.pdf.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.pdf.render.WatermarkRenderer
import app.pdf.ui.StickerItem

/**
 * One page of the PDF editor: the page image, with the stickers placed on this page and the
 * watermark text drawn over it the way the export draws them.
 */
class PdfImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Tiled over the page; empty draws none.
     */
    var watermark: String = ""

    /**
     * The page's stickers, keyed by the sticker id, in the page's own coordinates.
     */
    val stickers: LinkedHashMap<Int, StickerItem> = LinkedHashMap()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        WatermarkRenderer.drawStickers(canvas, stickers, 1f)
        if (watermark.isNotEmpty() && width > 0 && height > 0) {
            // drawWatermark leaves the canvas rotated, so it is drawn last and inside its own save.
            val count = canvas.save()
            canvas.clipRect(0, 0, width, height)
            WatermarkRenderer.drawWatermark(canvas, watermark, maxOf(width, height))
            canvas.restoreToCount(count)
        }
    }
}
