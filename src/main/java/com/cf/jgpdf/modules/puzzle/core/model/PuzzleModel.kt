package com.cf.jgpdf.modules.puzzle.core.model

import app.puzzle.layer.model.CanvasModel
import app.puzzle.layer.model.ImageModel
import com.google.gson.annotations.SerializedName

/**
 * Mirrors the top-level JSON object: its model, image and category arrays map to these lists,
 * which PuzzleKVData then indexes by id.
 */
data class PuzzleModel(
    @SerializedName("model") val canvasModelList: List<CanvasModel>,
    @SerializedName("image") val imageModelList: List<ImageModel>,
    @SerializedName("category") val categoryModelList: List<CategoryModel>
)
