/*
 * Describes one image on the device together with its folder (bucket), and can travel in Intent
 * extras as a Parcelable. Equality and hashing cover all five fields, so equal images also hash
 * alike in sets and maps.
 */
package com.cf.jgpdf.modules.imagepicker.model

import android.os.Parcel
import android.os.Parcelable

class Image(
    var imageId: Long,
    var name: String,
    var path: String,
    var bucketId: Long,
    var bucketName: String
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Android Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            // Reads in exactly the order writeToParcel writes: long, string, string, long, string.
            // Reordering either side misreads every field after the change.
            override fun createFromParcel(parcel: Parcel) = Image(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Image?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        if (parcel != null) {
            parcel.writeLong(imageId)
            parcel.writeString(name)
            parcel.writeString(path)
            parcel.writeLong(bucketId)
            parcel.writeString(bucketName)
        }
    }

    /**
     * Zero, because the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        return  other is Image && imageId == other.imageId && name == other.name && path == other.path
                && bucketId == other.bucketId  && bucketName == other.bucketName
    }

    override fun hashCode(): Int {
        var result = imageId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + bucketId.hashCode()
        result = 31 * result + bucketName.hashCode()
        return result
    }

    override fun toString(): String {
        return "Image(id=$imageId, name=$name, path=$path, bucketId=$bucketId, bucketName=$bucketName)"
    }

}
