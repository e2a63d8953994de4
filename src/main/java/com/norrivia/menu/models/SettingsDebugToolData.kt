/*
 * Carries the debug tool settings through a Parcel: flags for Chucker and a visualization test,
 * plus three optional token and session strings. The creator reads the fields in exactly the order
 * writeToParcel writes them, so adding or moving a field needs the same change on both sides.
 */
package com.norrivia.menu.models

import android.os.Parcel
import android.os.Parcelable

data class SettingsDebugToolData(
    val useChucker: Boolean,
    val socialToken: String?,
    val firebaseToken: String?,
    val clickhouseSessionId: String?,
    val hasVisualizationTest: Boolean,
    val hasChucker: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and on reading any non-zero
        // value counts as true.
        dest.writeInt(if (useChucker) 1 else 0)
        // writeString accepts null and readString gives it back as null, so these nullable strings
        // round-trip without a separate marker.
        dest.writeString(socialToken)
        dest.writeString(firebaseToken)
        dest.writeString(clickhouseSessionId)
        dest.writeInt(if (hasVisualizationTest) 1 else 0)
        dest.writeInt(if (hasChucker) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SettingsDebugToolData> {
            override fun createFromParcel(source: Parcel): SettingsDebugToolData = SettingsDebugToolData(
                useChucker = source.readInt() != 0,
                socialToken = source.readString(),
                firebaseToken = source.readString(),
                clickhouseSessionId = source.readString(),
                hasVisualizationTest = source.readInt() != 0,
                hasChucker = source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<SettingsDebugToolData?> = arrayOfNulls(size)
        }
    }
}
