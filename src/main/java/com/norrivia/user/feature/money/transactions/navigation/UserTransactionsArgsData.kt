/*
 * Passes a transactions screen type and an enabled flag as navigation arguments. writeToParcel
 * writes the enum's name and then the flag as 1 or 0. CREATOR rebuilds the object by reading both
 * values back in that same order.
 */
package com.norrivia.user.feature.money.transactions.navigation

import android.os.Parcel
import android.os.Parcelable
import com.norrivia.core.navigator.ScreenArgsData

data class UserTransactionsArgsData(
    val type: UserTransactionsScreenType,
    val enabled: Boolean,
) : ScreenArgsData, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(type.name)
        writeInt(if (enabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserTransactionsArgsData> = ArgsDataCreator()
    }

    class ArgsDataCreator : Parcelable.Creator<UserTransactionsArgsData> {

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            UserTransactionsArgsData(
                type = UserTransactionsScreenType.valueOf(readString()!!),
                enabled = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UserTransactionsArgsData?> = arrayOfNulls(size)
    }
}
