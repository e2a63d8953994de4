/*
 * Carries a theme id, its light or dark type and an optional point. It writes them to a Parcel and
 * reads them back in one fixed order: int, enum name, then the nested parcelable.
 */
package com.norrivia.core.theme

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

data class ThemeData(
    val themeId: Int,
    val themeType: ThemeType,
    val themeChangePoint: Point?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(themeId)
        dest.writeString(themeType.name)
        dest.writeParcelable(themeChangePoint, flags)
    }

    companion object CREATOR : Parcelable.Creator<ThemeData> {

        override fun createFromParcel(parcel: Parcel): ThemeData {
            // Reads the fields in write order. A null or unknown type name makes requireNotNull or
            // valueOf throw.
            return ThemeData(
                themeId = parcel.readInt(),
                themeType = ThemeType.valueOf(requireNotNull(parcel.readString())),
                themeChangePoint = parcel.readParcelable(ThemeData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ThemeData?> = arrayOfNulls(size)
    }
}
