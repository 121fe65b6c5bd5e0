/*
 * Wraps one nullable path so it can cross an Android Parcel; the Parcel constructor must read
 * exactly what writeToParcel writes, in the same order.
 */
package com.zenvito.mplayer.database.entity.pojo

import android.os.Parcel
import android.os.Parcelable

class VideoPaths(val path: String?): Parcelable {
    /**
     * Any field added to writeToParcel needs a matching read here, at the same position.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        // Zero, since no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPaths> {
        override fun createFromParcel(parcel: Parcel): VideoPaths {
            return VideoPaths(parcel)
        }

        override fun newArray(size: Int): Array<VideoPaths?> {
            return arrayOfNulls(size)
        }
    }
}
