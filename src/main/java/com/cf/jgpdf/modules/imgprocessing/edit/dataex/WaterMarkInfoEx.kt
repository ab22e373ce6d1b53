/*
 * Carries an image's unwatermarked path, its WatermarkData and a list of picture ids between
 * Android components through a Parcel. writeToParcel writes the path, then the nested parcelable,
 * then the list size, then each id. Creator.createFromParcel reads them back in exactly that
 * order, so changing either side alone shifts every later read.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.dataex

import android.os.Parcel
import android.os.Parcelable
import com.cf.scan.img.bean.WatermarkData

class WaterMarkInfoEx(
    var noWaterMarkPath: String,
    var watermarkData: WatermarkData,
    var picId: ArrayList<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterMarkInfoEx> = Creator()
    }

    class Creator : Parcelable.Creator<WaterMarkInfoEx> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WaterMarkInfoEx {
            // The !! throws a NullPointerException if the parcel holds null at this position.
            val noWaterMarkPath = parcel.readString()!!
            val watermarkData = parcel.readParcelable<WatermarkData>(WaterMarkInfoEx::class.java.classLoader)!!
            val picIdSize = parcel.readInt()
            val picId = ArrayList<String?>(picIdSize)
            var i = picIdSize
            // The size written before the ids drives this loop. For example, a size of 3 counts i
            // through 3, 2 and 1, reading three strings, and stops at 0.
            while (i != 0) {
                picId.add(parcel.readString())
                --i
            }
            return WaterMarkInfoEx(noWaterMarkPath, watermarkData, picId as ArrayList<String>)
        }

        override fun newArray(size: Int): Array<WaterMarkInfoEx?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noWaterMarkPath)
        parcel.writeParcelable(watermarkData, flags)
        parcel.writeInt(picId.size)
        for (string in picId) {
            parcel.writeString(string)
        }
    }
}
