/*
 * Describes one ad position for Gson: each nullable string is read from or written to the JSON key
 * named in its SerializedName annotation.
 */
package app.ad.request

import com.google.gson.annotations.SerializedName

data class AdPos(
    @SerializedName("comment")
    val comment: String? = "",
    @SerializedName("posId")
    val posId: String? = "",
    @SerializedName("ad_id")
    val nativeId: String? = "",
    @SerializedName("ad_provider_name")
    val provider: String? = "",
    @SerializedName("ad_provider_selector")
    val selector: String? = ""
)
