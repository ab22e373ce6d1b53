/*
 * Carries the settings for drawing a text watermark, such as the text, corner mark, size, rotation
 * angle, tiling and colour. It is Parcelable, so it can be passed through an Intent or Bundle.
 * createFromParcel reads the fields back in exactly the order writeToParcel wrote them.
 */
package com.cf.scan.img.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class WatermarkData(
    var watermarkText: String,
    // 角标类型
    var cornerMark: Int = 0,
    // 角标水印
    var cornerMarkPath: String = "",
    // 角标水印文字
    var cornerMarkText: String = "文件由「极光PDF扫描」创建",
    // 文字大小
    var watermarkTextSize: Float = 24.0f,
    // 水印角度
    var watermarkRotationAngle: Float = 45.0f,
    // 平铺
    var isSpread: Boolean = true,
    // 水印颜色
    var watermarkColor: Int = Color.parseColor("#e3e3e3")
) : Parcelable {

    /**
     * The field order here must match createFromParcel; changing one without the other shifts
     * every value read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(watermarkText)
        parcel.writeInt(cornerMark)
        parcel.writeString(cornerMarkPath)
        parcel.writeString(cornerMarkText)
        parcel.writeFloat(watermarkTextSize)
        parcel.writeFloat(watermarkRotationAngle)
        // A Boolean is written as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isSpread) 1 else 0)
        parcel.writeInt(watermarkColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatermarkData> {

        /**
         * The non-null assertions rely on writeToParcel always writing non-null strings, since all
         * three String fields are non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): WatermarkData {
            return WatermarkData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WatermarkData?> {
            return arrayOfNulls(size)
        }
    }
}
