/*
 * Record of a loaded layer's category, models, source file, frame, ratio and rotation.
 */
package app.puzzle.layer.model

import android.graphics.RectF

data class LayerModel(
    val categoryId: Int,
    val model: CanvasModel,
    val imageModel: ImageModel,
    val srcPath:String,
    val srcRect: RectF,
    val paperRatio: Float,
    val isRotated: Boolean
)
