/*
 * Indexes the canvas, image and category lists of a PuzzleModel by id into SparseArrays, and
 * supplies fallbacks for missing entries. A null model leaves all three arrays empty.
 */
package com.cf.jgpdf.modules.puzzle.core.model

import android.util.SparseArray
import app.puzzle.layer.model.CanvasModel
import app.puzzle.layer.model.ImageModel

abstract class PuzzleKVData(model: PuzzleModel?) {

    val canvasModels: SparseArray<CanvasModel> =
        SparseArray(model?.canvasModelList?.size ?: 0)
    val imageModels: SparseArray<ImageModel> =
        SparseArray(model?.imageModelList?.size ?: 0)
    val categoryModel: SparseArray<CategoryModel> =
        SparseArray(model?.categoryModelList?.size ?: 0)

    init {
        // A later entry with a duplicate id overwrites the earlier one.
        model?.canvasModelList?.forEach { canvasModels.put(it.id, it) }
        model?.imageModelList?.forEach { imageModels.put(it.id, it) }
        model?.categoryModelList?.forEach { categoryModel.put(it.id, it) }
    }

    val defaultCanvasModel by lazy {
        // Points are x,y pairs in unit coordinates, and polygons index points rather than floats.
        // Polygon 0,1,3,2 is (0,0),(1,0),(1,0.5),(0,0.5), which is the top half.
        CanvasModel(
            id = 0,
            points = listOf(
                0f, 0f, // 左上
                1f, 0f, // 右上
                0f, 0.5f, // 第一行左下
                1f, 0.5f,
                0f, 1f, // 第二行左下
                1f, 1f  // 右下
            ),
            polygons = listOf(
                listOf(0, 1, 3, 2),
                listOf(2, 3, 5, 4),
            )
        )
    }

    private val defaultCategory by lazy {
        CategoryModel(0, 0, 0)
    }

    val defaultImageModel by lazy {
        ImageModel(0, false, 0, 0)
    }

    /**
     * Unknown ids return the shared CategoryModel(0, 0, 0) instead of null.
     */
    fun getCategory(id: Int): CategoryModel {
        return categoryModel.get(id, defaultCategory)
    }

}
