/*
 * Carries one category entry, filled from JSON by Gson through the annotated field names, and
 * crosses Android component boundaries as a Parcelable.
 */
package com.cf.jgpdf.modules.puzzle.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoryModel(
    @SerializedName("id") val id: Int,
    @SerializedName("model_id") val modelId: Int,
    @SerializedName("image_id") val imageId: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(modelId)
        parcel.writeInt(imageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryModel> {
            override fun createFromParcel(parcel: Parcel): CategoryModel {
                // Reads the three ints back in the order writeToParcel wrote them (id, modelId,
                // imageId), so reordering either side swaps the fields.
                return CategoryModel(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<CategoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
