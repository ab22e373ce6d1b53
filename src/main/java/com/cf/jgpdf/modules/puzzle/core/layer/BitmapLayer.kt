/*
 * Wraps one bitmap placed on the puzzle paper: drawMatrix fits the bitmap into the layer model's
 * srcRect, and rectF reports where it lands.
 */
package com.cf.jgpdf.modules.puzzle.core.layer

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.puzzle.layer.model.LayerModel
import app.puzzle.layer.watermark.WatermarkBase

class BitmapLayer(val bitmap: Bitmap, val layerModel: LayerModel) : WatermarkBase() {

    val drawMatrix = Matrix()
    val scratchMatrix = Matrix()
    val paint = Paint()
    val bitmapRect by lazy {
        RectF(Rect(0, 0, bitmap.width, bitmap.height))
    }
    val mappedRect = RectF()

    val inverseScale = 1 / layerModel.paperRatio

    init {
        // Scales the bitmap uniformly and centres it inside srcRect, keeping its aspect ratio.
        drawMatrix.setRectToRect(bitmapRect, layerModel.srcRect, Matrix.ScaleToFit.CENTER)

    }

    val rectF: RectF
        get() {
            // Reuses mappedRect, so each call returns the same object, and callers must copy it to
            // keep a value.
            drawMatrix.mapRect(mappedRect, bitmapRect)
            return mappedRect
        }

    var borderLayer: BorderBgLayer? = null

}
