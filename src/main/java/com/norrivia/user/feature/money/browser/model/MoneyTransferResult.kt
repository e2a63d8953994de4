/*
 * Holds the outcome of a money transfer: its type, amount and an optional Uri. writeToParcel
 * writes the type name, the amount and then the Uri, and TransferResultCreator reads them back in
 * that order. It loads the Uri with this class's class loader.
 */
package com.norrivia.user.feature.money.browser.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.norrivia.user.feature.money.expandable.MoneyTransferType

data class MoneyTransferResult(
        val type: MoneyTransferType,
        val amount: Double,
        val uri: Uri?
) : Parcelable {

    override fun toString(): String {
        // The label printed for uri is monriUri, unlike the property name.
        return "MoneyTransferResult(type=$type, amount=$amount, monriUri=$uri)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeDouble(amount)
        // A null uri is written as a null Parcelable, and readParcelable then returns null.
        dest.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyTransferResult> = TransferResultCreator()
    }

    class TransferResultCreator : Parcelable.Creator<MoneyTransferResult> {
        override fun createFromParcel(parcel: Parcel): MoneyTransferResult {
            return MoneyTransferResult(
                    MoneyTransferType.valueOf(parcel.readString()!!),
                    parcel.readDouble(),
                    parcel.readParcelable(MoneyTransferResult::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MoneyTransferResult?> {
            return arrayOfNulls(size)
        }
    }
}
