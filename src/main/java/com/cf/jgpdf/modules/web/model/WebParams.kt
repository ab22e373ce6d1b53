/*
 * Carries a web page's url, title, source and feature values between Android components through a
 * Parcel. The secondary constructor reads the fields in the same order that writeToParcel writes
 * them. CREATOR lets the framework rebuild instances from that Parcel.
 */
package com.cf.jgpdf.modules.web.model

import android.os.Parcel
import android.os.Parcelable

/**
 * description:web input params
 *
 */
data class WebParams(
    val url: String?,
    val title: String?,
    val source: Int?,
    val webFeature: Int?,
) : Parcelable {
    /**
     * readValue is used for the nullable Ints so that a null survives the round trip. The safe
     * cast turns any non-Int value into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * The write order here must match the read order in the Parcel constructor, or values shift
     * into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeValue(source)
        parcel.writeValue(webFeature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebParams> {
        override fun createFromParcel(parcel: Parcel): WebParams {
            return WebParams(parcel)
        }

        override fun newArray(size: Int): Array<WebParams?> {
            return arrayOfNulls(size)
        }
    }
}
