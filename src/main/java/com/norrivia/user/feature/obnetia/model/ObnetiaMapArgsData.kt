/*
 * Carries an optional withdraw type to the obnetia map screen. A leading int flag encodes null,
 * and the enum travels by its name.
 */
package com.norrivia.user.feature.obnetia.model

import android.os.Parcel
import android.os.Parcelable
import com.norrivia.user.feature.money.expandable.MoneyTransferType

internal data class ObnetiaMapArgsData(
    val withdrawType: MoneyTransferType?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 alone means null; flag 1 is followed by the constant's name string.
        if (withdrawType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(withdrawType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ObnetiaMapArgsData> {
        /**
         * valueOf throws IllegalArgumentException if the parceled name matches no current
         * constant.
         */
        override fun createFromParcel(parcel: Parcel) = ObnetiaMapArgsData(
            withdrawType =
            if (parcel.readInt() == 0) null
            else MoneyTransferType.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<ObnetiaMapArgsData>(size)
    }
}
