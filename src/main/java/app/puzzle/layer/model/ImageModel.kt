/*
 * Gson-mapped image settings for a category: an id, a size lock flag, a width and a height, with
 * JSON keys taken from the constants below.
 */
package app.puzzle.layer.model

import com.google.gson.annotations.SerializedName

data class ImageModel(@SerializedName(INFO_ID)val id: Int,
                      @SerializedName(INFO_LOCK_SIZE)val lockSize: Boolean,
                      @SerializedName(INFO_WIDTH)val width: Int,
                      @SerializedName(INFO_HEIGHT)val height: Int
)


const val INFO_ID = "id"
const val INFO_LOCK_SIZE = "lock_size"
const val INFO_WIDTH = "width"
const val INFO_HEIGHT = "height"
