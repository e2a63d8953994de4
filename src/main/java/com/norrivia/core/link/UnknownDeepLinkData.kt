/*
 * A singleton DeepLinkData with no fields. Its parcel form is one int, which the creator reads and
 * discards before returning the same object.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

object UnknownDeepLinkData : DeepLinkData() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<UnknownDeepLinkData> = UnknownDeepLinkDataCreator()

    class UnknownDeepLinkDataCreator : Parcelable.Creator<UnknownDeepLinkData> {

        // Returning the object itself keeps identity, so callers can compare it with ==.
        override fun createFromParcel(parcel: Parcel) = UnknownDeepLinkData.also {
            parcel.readInt()
        }

        override fun newArray(size: Int): Array<UnknownDeepLinkData?> = arrayOfNulls(size)
    }
}
