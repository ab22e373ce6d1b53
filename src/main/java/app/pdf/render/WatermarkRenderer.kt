/*
 * Draws export overlays onto a page canvas: stickers, an optional footer logo with a caption, and
 * a diagonal tiled text watermark. The three methods are independent and share only the paints
 * preset on this object. drawWatermark changes the canvas transform, so where it falls in a
 * sequence of draw calls matters.
 */
package app.pdf.render

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import com.cf.baselib.util.DensityUtil
import com.cf.jgpdf.R
import app.common.CurrentFile
import app.util.AppContextHolder
import app.util.BitmapDecoder
import app.pdf.ui.StickerItem
import kotlin.math.sqrt

/**
 * 水印渲染器：将贴纸、Logo、水印文本绘制到 Canvas 上
 */
object WatermarkRenderer {

    val watermarkPaint: Paint = Paint().apply {
        textSize = DensityUtil.sp2px(12f)
        color = Color.parseColor("#e3e3e3")
        textAlign = Paint.Align.CENTER
        // 0.35 × 255 = 89.25, which truncates to 89. Because this is set after color, it replaces
        // the opaque alpha of #e3e3e3.
        alpha = (0.35 * 255).toInt()
        isAntiAlias = true
    }

    val textPaint: Paint = Paint().apply {
        textSize = DensityUtil.dp2px(12f).toFloat()
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    val logoPaint: Paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * 绘制贴纸
     */
    fun drawStickers(
        canvas: Canvas,
        stickerItemMap: LinkedHashMap<Int, StickerItem>,
        scale: Float
    ) {
        if (stickerItemMap.size <= 0) return
        for (stickerItem in stickerItemMap.values) {
            val bitmap = stickerItem.bitmap ?: continue
            // The matrix is copied so that postScale leaves the sticker's stored matrix unchanged.
            // The extra scale maps the sticker's placement into the output size. Values come in
            // LinkedHashMap insertion order, so later entries draw on top.
            val matrix = Matrix(stickerItem.matrix)
            matrix.postScale(scale, scale)
            canvas.drawBitmap(bitmap, matrix, logoPaint)
        }
    }

    /**
     * 绘制页脚 Logo
     */
    fun drawFooterLogo(
        canvas: Canvas,
        showFreeExport: Boolean,
        pageHeight: Int
    ) {
        if (!showFreeExport) return

        val logoSize = DensityUtil.dp2px(30f)
        // The cloud configuration's logo, saved at CurrentFile.mellaZoPath, is decoded when present;
        // otherwise the bundled login_logo is used.
        val logoBitmap: Bitmap? = if (java.io.File(CurrentFile.mellaZoPath).isFile) {
            BitmapDecoder.decode(CurrentFile.mellaZoPath, logoSize, logoSize)
        } else {
            BitmapFactory.decodeResource(
                AppContextHolder.getContext().resources,
                R.drawable.login_logo
            )
        }

        val scaledBitmap = logoBitmap?.let {
            Bitmap.createScaledBitmap(it, logoSize, logoSize, true)
        }

        scaledBitmap?.let {
            canvas.drawBitmap(
                it,
                DensityUtil.dp2px(16f).toFloat(),
                (pageHeight - logoSize).toFloat() - DensityUtil.dp2px(16f),
                logoPaint
            )
            val text = AppContextHolder.getContext().getString(R.string.file_to_app)
            val boundRect = Rect()
            textPaint.getTextBounds(text, 0, text.length, boundRect)
            // textPaint is center-aligned, so x is the text's center. Half its width plus 22dp
            // plus logoSize puts the left edge 6dp past the logo's right edge, which sits at 16dp
            // + 30dp. The baseline adds half the text height to the logo's vertical midline.
            canvas.drawText(
                AppContextHolder.getContext().getString(R.string.file_to_app),
                boundRect.width() / 2.0f + (DensityUtil.dp2px(22f) + logoSize),
                (pageHeight - DensityUtil.dp2px(16f) - logoSize / 2) + boundRect.height() / 2.0f,
                textPaint
            )
        }
    }

    /**
     * 绘制水印文本
     */
    fun drawWatermark(canvas: Canvas, watermarkText: String, cropLength: Int) {
        if (watermarkText.length <= 0) return

        val textBounds = Rect()
        watermarkPaint.getTextBounds(watermarkText, 0, watermarkText.length, textBounds)

        // This is the diagonal of a cropLength square. For 100 it is sqrt(20000) ≈ 141.42, so the
        // translate goes to (100 − 141.42 − 80, 141.42 − 100 + 80) = (−121.42, 121.42) before the
        // −45° rotation.
        val crossDistance = sqrt((cropLength * cropLength * 2).toFloat())
        val drawDistance = 80f

        canvas.translate(cropLength - crossDistance - drawDistance, crossDistance - cropLength + drawDistance)
        canvas.rotate(-45f)

        var startX = 0
        // Columns step by text width + 80 and rows by text height + 80, truncated to Int. A 60×14
        // text box gives steps of 140 and 94, and odd rows shift right by 30. The canvas keeps the
        // translation and rotation after this method returns.
        while (startX.toFloat() <= crossDistance) {
            var startY = 0
            var interval = 0
            while (startY.toFloat() <= crossDistance) {
                // 相邻行错开半个文本宽度
                if (interval % 2 == 0) {
                    canvas.drawText(watermarkText, startX.toFloat(), startY.toFloat(), watermarkPaint)
                } else {
                    canvas.drawText(watermarkText, (textBounds.width() / 2 + startX).toFloat(), startY.toFloat(), watermarkPaint)
                }
                startY = (startY + drawDistance + textBounds.height()).toInt()
                interval++
            }
            startX = (startX + textBounds.width() + drawDistance).toInt()
        }
    }
}
