/*
 * Holds one print template's metadata, filled from JSON through the Gson field names and passed
 * between screens as a Parcelable. writeToParcel and the Parcel constructor must handle the fields
 * in exactly the same order. CREATOR rebuilds each instance through that constructor.
 */
package com.cf.jgpdf.modules.tabprint.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PrintTemplateInfo() : Parcelable {
    @SerializedName("id")
    var templateId: Int = 0
    @SerializedName("category_id")
    var categoryIds: List<String> = emptyList()
    @SerializedName("title")
    @JvmField var title: String = ""
    @SerializedName("doc_preview_url")
    @JvmField var docPreviewUrl: String = ""
    @SerializedName("doc_download_url")
    @JvmField var docDownloadUrl: String = ""
    @SerializedName("page_size")
    @JvmField var pageSize = ""
    /**
     * This field has no Gson name, so it stays "" after JSON parsing unless code sets it, but it
     * is still written to and read from the parcel.
     */
    @JvmField var docName = ""


    constructor(parcel: Parcel) : this() {
        templateId = parcel.readInt()
        // Null reads fall back to empty values, so these non-null fields never end up holding
        // null.
        categoryIds = parcel.createStringArrayList() ?: emptyList()
        title = parcel.readString() ?: ""
        docPreviewUrl = parcel.readString() ?: ""
        docDownloadUrl = parcel.readString() ?: ""
        docName = parcel.readString() ?: ""
        pageSize = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(templateId)
        parcel.writeStringList(categoryIds)
        parcel.writeString(title)
        // When docPreviewUrl equals this one fixed string, "" is written instead, so that value
        // comes back empty after a parcel round trip.
        parcel.writeString(
            if (docPreviewUrl == "https://res.example") {
                ""
            } else {
                docPreviewUrl
            }
        )
        parcel.writeString(docDownloadUrl)
        parcel.writeString(docName)
        parcel.writeString(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintTemplateInfo> {
        override fun createFromParcel(parcel: Parcel): PrintTemplateInfo {
            return PrintTemplateInfo(parcel)
        }

        override fun newArray(size: Int): Array<PrintTemplateInfo?> {
            return arrayOfNulls(size)
        }
    }

}
