/*
 * Parcelable record of a permission name with string resources for its label and description, sent
 * to PermissionActivity as an Intent extra.
 */
package com.cf.jgpdf.permission

import android.os.Parcel
import android.os.Parcelable

open class PermissionInfo : Parcelable {

    var permissionName: String?

    var labelRes: Int

    var descriptionRes: Int

    constructor(permissionName: String?, labelRes: Int, descriptionRes: Int) {
        this.permissionName = permissionName
        this.labelRes = labelRes
        this.descriptionRes = descriptionRes
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one side alone shifts every
     * value.
     */
    constructor(inParcel: Parcel) {
        permissionName = inParcel.readString()
        labelRes = inParcel.readInt()
        descriptionRes = inParcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(permissionName)
        dest.writeInt(labelRes)
        dest.writeInt(descriptionRes)
    }

    /**
     * Named CREATOR so it becomes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PermissionInfo> {
        override fun createFromParcel(parcel: Parcel): PermissionInfo {
            return PermissionInfo(parcel)
        }

        override fun newArray(size: Int): Array<PermissionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
