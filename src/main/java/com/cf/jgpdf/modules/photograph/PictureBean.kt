/*
 * Describes one picture with an id, title, source, crop shape and optional watermark, and lets it
 * be passed in a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.cf.jgpdf.modules.photograph

import android.os.Parcel
import android.os.Parcelable
import app.util.Clock
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.WaterMarkInfoEx

class PictureBean() : Parcelable {
    /**
     * Defaults to the current Clock time as text; the Parcel constructor overwrites it.
     */
    var pictureId: String = Clock.instance.now().toString()
    var title: String = ""
    var pictureFrom: Mode.PictureFrom = Mode.PictureFrom.HOME_TAB
    var cutShape: CutShapeEx = CutShapeEx()
    var waterMarkInfo: WaterMarkInfoEx? = null

    constructor(parcel: Parcel) : this() {
        pictureId = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        pictureFrom = parcel.readSerializable() as Mode.PictureFrom
        // writeToParcel always writes a non-null cutShape, so the !! holds for data it wrote.
        // waterMarkInfo may be written as null and is then read back as null.
        cutShape = parcel.readParcelable(CutShapeEx::class.java.classLoader)!!
        waterMarkInfo = parcel.readParcelable(WaterMarkInfoEx::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pictureId)
        parcel.writeString(title)
        parcel.writeSerializable(pictureFrom)
        parcel.writeParcelable(cutShape, flags)
        parcel.writeParcelable(waterMarkInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PictureBean> {
        override fun createFromParcel(parcel: Parcel): PictureBean {
            return PictureBean(parcel)
        }

        override fun newArray(size: Int): Array<PictureBean?> {
            return arrayOfNulls(size)
        }
    }
}
