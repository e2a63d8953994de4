/*
 * Holds the deposit screen's expanded transfer type, several amounts, a code, an optional money
 * format, the terms checkbox and a loading flag, and parcels them in one fixed order. The creator
 * must read exactly that order. isIncompleteKycInfoVisible sits in the class body, so it is left
 * out of equals, hashCode, copy and the parcel, and any restored or copied instance starts with it
 * false.
 */
package com.norrivia.user.feature.money.deposit.model

import android.os.Parcel
import android.os.Parcelable
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import java.text.DecimalFormat

data class DepositState(
    val expandedType: MoneyTransferType?,
    val onlineDepositAmount: Double,
    val fenretiaDepositAmount: Double,
    val fenreNiaAmount: Double,
    val transaksCode: String,
    val transaksAmount: Double,
    val moneyFormat: DecimalFormat?,
    val termsChecked: Boolean,
    val isLoading: Boolean
) : Parcelable {

    /** Whether the deposit screen shows the incomplete-KYC info; not parcelled. */
    var isIncompleteKycInfoVisible: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag first, then the type name when present
        val type = expandedType
        // Example: a null type writes [0] and no name, whereas ONLINE-like values write [1, name].
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeDouble(onlineDepositAmount)
        dest.writeDouble(fenretiaDepositAmount)
        dest.writeDouble(fenreNiaAmount)
        dest.writeString(transaksCode)
        dest.writeDouble(transaksAmount)
        // DecimalFormat goes through Java serialization; a null format round-trips as null, and
        // the reader casts it back.
        dest.writeSerializable(moneyFormat)
        // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (termsChecked) 1 else 0)
        dest.writeInt(if (isLoading) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositState> = DepositStateCreator()
    }

    class DepositStateCreator : Parcelable.Creator<DepositState> {
        override fun createFromParcel(parcel: Parcel): DepositState {
            // Argument order mirrors writeToParcel: flag with optional type name, three doubles,
            // the code string, transaksAmount, format, then the two booleans.
            return DepositState(
                if (parcel.readInt() == 0) null else MoneyTransferType.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readSerializable() as DecimalFormat?,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DepositState?> {
            return arrayOfNulls(size)
        }
    }
}
