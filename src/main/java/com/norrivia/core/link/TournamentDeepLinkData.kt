/*
 * Holds identifiers for a tournament deep link plus the tab to open, and moves them across Android
 * Parcels. All five fields are nullable. writeToParcel writes each one as an int presence flag
 * followed by its value, and TournamentDeepLinkDataCreator reads them back in the same order, so
 * the two lists must stay aligned.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

data class TournamentDeepLinkData(
    val axilisTournamentId: Int?,
    val axilisCategoryId: Int?,
    val axilisSportId: Int?,
    val outrightsInitialMarketGroupId: Int?,
    val targetTab: TargetTab?,
) : DeepLinkData() {

    enum class TargetTab {
        OFFER,
        OUTRIGHTS,
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, axilisTournamentId = 42 writes 1 and then 42, while null writes a single 0, so
     * a null field takes one int and a set field takes two.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (axilisTournamentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(axilisTournamentId)
        }

        if (axilisCategoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(axilisCategoryId)
        }

        if (axilisSportId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(axilisSportId)
        }

        if (outrightsInitialMarketGroupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(outrightsInitialMarketGroupId)
        }

        if (targetTab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by enum name, so renaming a TargetTab constant makes valueOf fail on parcels
            // written before the rename.
            dest.writeString(targetTab.name)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<TournamentDeepLinkData> = TournamentDeepLinkDataCreator()
    }

    class TournamentDeepLinkDataCreator : Parcelable.Creator<TournamentDeepLinkData> {
        /**
         * Each argument reads its flag before its value, and Kotlin evaluates named arguments in
         * the order they are written, which keeps every read matched to its write.
         */
        override fun createFromParcel(parcel: Parcel) = TournamentDeepLinkData(
            axilisTournamentId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            axilisCategoryId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            axilisSportId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            outrightsInitialMarketGroupId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            targetTab = if (parcel.readInt() == 0) {
                null
            } else {
                TargetTab.valueOf(parcel.readString()!!)
            },
        )

        override fun newArray(size: Int): Array<TournamentDeepLinkData?> = arrayOfNulls(size)
    }
}
