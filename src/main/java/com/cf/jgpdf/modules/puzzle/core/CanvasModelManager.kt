/*
 * Parses the puzzle_canvas_model.json asset once into a lazily created process-wide instance, then
 * looks up canvas and image models by category number.
 */
package com.cf.jgpdf.modules.puzzle.core

import android.text.TextUtils
import android.util.Log
import app.util.AppContextHolder
import app.common.util.CommonUtils
import app.puzzle.layer.model.CanvasModel
import app.puzzle.layer.model.ImageModel
import app.puzzle.layer.model.LayerKVData as PuzzleKVDataImpl
import app.util.json.JsonHelper
import com.cf.jgpdf.modules.puzzle.core.model.PuzzleKVData
import com.cf.jgpdf.modules.puzzle.core.model.PuzzleModel
import java.io.IOException
import java.io.InputStreamReader
import kotlin.LazyThreadSafetyMode

internal class CanvasModelManager {

    companion object {

        /**
         * Created on first access under a lock, so the asset is parsed at most once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CanvasModelManager() }

    }

    lateinit var puzzleModel: PuzzleKVData

    init {
        // A failure to read or parse the asset leaves empty data instead of crashing, and the
        // message is logged when error logging is enabled.
        try {
            loadModel()
        } catch (tr: Exception) {
            puzzleModel = PuzzleKVDataImpl(null, null)
            val errorMsg = CommonUtils.formatString("CanvasModelManager", tr.message)
            if (CommonUtils.isLogEnabled(Log.ERROR)) {
                Log.println(Log.ERROR, "stetho", errorMsg)
            }
        }
    }

    @Throws(IOException::class)
    fun loadModel() {
        puzzleModel = this.run {
            val textModel: PuzzleKVData
            InputStreamReader(AppContextHolder.context.assets.open("puzzle_canvas_model.json")).use {
                it.readText().let { json ->
                    textModel = if (TextUtils.isEmpty(json)) PuzzleKVDataImpl(null, null) else {
                        JsonHelper().fromJson(json, PuzzleModel::class.java).let { it ->
                            PuzzleKVDataImpl(it, it)
                        }
                    }
                }
            }
            textModel
        }
    }

    fun getImageModel(category: Int): ImageModel {
        val textData = puzzleModel
        val categoryModel = textData.getCategory(category)
        // The category's imageId is looked up, with the default image model as fallback.
        val imgModel = textData.imageModels.get(categoryModel.imageId, textData.defaultImageModel)
        return imgModel
    }

    fun getCanvasModel(category: Int): CanvasModel {
        val textData = puzzleModel
        val categoryModel = textData.getCategory(category)
        val canvasModel = textData.canvasModels.get(categoryModel.modelId, textData.defaultCanvasModel)
        return canvasModel
    }

}
