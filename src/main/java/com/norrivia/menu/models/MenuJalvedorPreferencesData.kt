/*
 * Carries the jalvedor menu preferences through a Parcel: two flags plus an optional list of
 * predefined stakes. writeToParcel and CREATOR must handle the same fields in the same order. The
 * list is written as a presence marker, then its size, then each element.
 */
package com.norrivia.menu.models

import android.os.Parcel
import android.os.Parcelable

data class MenuJalvedorPreferencesData(
    val autoAcceptOddsChanges: Boolean,
    val clearJalvedorAfterPurchase: Boolean,
    val predefinedStakes: List<Number>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each boolean is written as 1 or 0, and on reading any non-zero value counts as true.
        dest.writeInt(if (autoAcceptOddsChanges) 1 else 0)
        dest.writeInt(if (clearJalvedorAfterPurchase) 1 else 0)
        val stakesList = predefinedStakes
        // A 0 marker stands for null. An empty list writes 1 and then size 0, and it reads back as
        // an empty list, not as null.
        if (stakesList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stakesList.size)
            // Each stake is truncated to Int, so 2.5 comes back as 2, and every element is read
            // back as an Int whatever Number type it had before.
            stakesList.forEach { element -> dest.writeInt(element.toInt()) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuJalvedorPreferencesData> {
            override fun createFromParcel(source: Parcel): MenuJalvedorPreferencesData =
                MenuJalvedorPreferencesData(
                    autoAcceptOddsChanges = source.readInt() != 0,
                    clearJalvedorAfterPurchase = source.readInt() != 0,
                    predefinedStakes = if (source.readInt() == 0) null else List(source.readInt()) { source.readInt() },
                )

            override fun newArray(size: Int): Array<MenuJalvedorPreferencesData?> = arrayOfNulls(size)
        }
    }
}
