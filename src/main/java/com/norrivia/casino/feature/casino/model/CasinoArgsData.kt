/*
 * Hand-written Parcelable that carries one Vertical between screens: writeToParcel stores the enum
 * name as a single string, and CREATOR rebuilds it with valueOf.
 */
package com.norrivia.casino.feature.casino.model

import android.os.Parcel
import android.os.Parcelable

import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical

data class CasinoArgsData(
    val vertical: Vertical
) : Parcelable {

    private class ParcelCreator : Parcelable.Creator<CasinoArgsData> {
        /**
         * Throws if the stored string is null or no longer names a Vertical constant.
         */
        override fun createFromParcel(parcel: Parcel) = CasinoArgsData(
            vertical = Vertical.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<CasinoArgsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CasinoArgsData> = ParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vertical.name)
    }
}
