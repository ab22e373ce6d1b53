/*
 * Holds what one print pass needs: a scale, the paper, the bitmap layers and an optional
 * watermark, plus a paper-sized RGB_565 bitmap with a canvas that draws onto it.
 */
package com.cf.jgpdf.modules.puzzle.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.puzzle.layer.watermark.TextWatermark
import com.cf.jgpdf.common.PaperModel
import com.cf.jgpdf.modules.puzzle.core.layer.BitmapLayer

class CanvasPrinter(
    val scale: Float,
    val paperModel: PaperModel,
    val layerList: List<BitmapLayer>,
    val callback: TextWatermark?
) {

    /**
     * First access also creates canvasBitmap.
     */
    val canvas by lazy {
        Canvas(canvasBitmap)
    }

    val canvasBitmap by lazy { Bitmap.createBitmap(paperModel.width, paperModel.height, Bitmap.Config.RGB_565) }

    val paint = Paint()
}
