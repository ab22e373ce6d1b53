/*
 * Holds drawing state for a layer's border and background: a path, bounds, a matrix, an optional
 * background bitmap and a blue six-pixel stroke paint created on first use.
 */
package com.cf.jgpdf.modules.puzzle.core.layer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import app.puzzle.layer.watermark.WatermarkBase

class BorderBgLayer : WatermarkBase() {

    val path = Path()
    val corners = FloatArray(8)
    val bounds = RectF()
    val borderRect = RectF()

    val paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 6f
            color = Color.parseColor("#0287FD")
        }
    }

    val matrix = Matrix()

    var background: Bitmap? = null

    /**
     * A 42 by 42 square anchored at the origin.
     */
    val defaultRect = RectF(Rect(0, 0, 42, 42))

    var visible = true

}
