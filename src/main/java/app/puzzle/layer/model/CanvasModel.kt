/*
 * Gson-mapped canvas layout holding an id, a flat float point list and integer polygon lists.
 */
package app.puzzle.layer.model

import com.google.gson.annotations.SerializedName

data class CanvasModel(
    @SerializedName(INFO_ID)
    val id: Int,
    @SerializedName("points")
    val points: List<Float>,
    @SerializedName("polygons")
    val polygons: List<List<Int>>
)
