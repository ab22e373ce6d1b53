package com.cf.jgpdf.modules.imagepicker.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the image picker offers: the camera tile, GIFs, one or several images and how many. It
 * travels to the picker as the "ImagePickerConfig" extra.
 */
class Config() : Parcelable {

    var showCamera = true
    var isUseCamera = true
    var showVideo = false
    var showGif = false
    var multiSelect = true
    var isUseCustomImageLoader = false
    var hasSelectedOriginal = false

    /**
     * Fewest and most images that may be picked; single selection always takes one.
     */
    var minCount = 1
    var selectLimit = 9

    // Callers name some settings differently; these are the same values.
    var isShowCamera: Boolean
        @JvmName("isShowCameraTile") get() = showCamera
        @JvmName("setShowCameraTile") set(value) {
            showCamera = value
        }

    /**
     * Set by the Convert tab's Image to PDF card; it doesn't limit the pick, which multiSelect,
     * minCount and selectLimit do.
     */
    var multiMode = true

    /**
     * Most images one pick may return.
     */
    val maxCount: Int
        get() = if (multiSelect) maxOf(selectLimit, 1) else 1

    constructor(parcel: Parcel) : this() {
        showCamera = parcel.readByte() != 0.toByte()
        isUseCamera = parcel.readByte() != 0.toByte()
        showVideo = parcel.readByte() != 0.toByte()
        showGif = parcel.readByte() != 0.toByte()
        multiSelect = parcel.readByte() != 0.toByte()
        isUseCustomImageLoader = parcel.readByte() != 0.toByte()
        hasSelectedOriginal = parcel.readByte() != 0.toByte()
        minCount = parcel.readInt()
        selectLimit = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (showCamera) 1 else 0)
        parcel.writeByte(if (isUseCamera) 1 else 0)
        parcel.writeByte(if (showVideo) 1 else 0)
        parcel.writeByte(if (showGif) 1 else 0)
        parcel.writeByte(if (multiSelect) 1 else 0)
        parcel.writeByte(if (isUseCustomImageLoader) 1 else 0)
        parcel.writeByte(if (hasSelectedOriginal) 1 else 0)
        parcel.writeInt(minCount)
        parcel.writeInt(selectLimit)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config = Config(parcel)

        override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
    }
}
