/*
 * Wraps an optional starting deposit amount and parcels it as a presence flag followed by the
 * value when there is one. The creator reads the flag first, so a null amount costs one int and no
 * double.
 */
package com.norrivia.user.feature.money.deposit.model

import android.os.Parcel
import android.os.Parcelable

data class DepositArgsData(
    val initialDepositAmount: Double?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag first, then the value when present
        val amount = initialDepositAmount
        // Example: null writes just [0], while 25.0 writes [1, 25.0]; the reader must check the
        // flag before it reads any double.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositArgsData> = DepositArgsDataCreator()
    }

    class DepositArgsDataCreator : Parcelable.Creator<DepositArgsData> {
        override fun createFromParcel(parcel: Parcel): DepositArgsData {
            return DepositArgsData(
                    if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DepositArgsData?> {
            return arrayOfNulls(size)
        }
    }
}
