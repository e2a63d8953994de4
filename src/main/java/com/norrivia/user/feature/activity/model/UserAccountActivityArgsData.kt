/*
 * Parcelable wrapper that carries a single ScreenData through the activity intent. Reading must
 * mirror writing, so writeToParcel and createFromParcel handle the same one field.
 */
package com.norrivia.user.feature.activity.model

import android.os.Parcel
import android.os.Parcelable
import com.norrivia.core.navigation.ScreenData

internal data class UserAccountActivityArgsData(
    val screenData: ScreenData,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(screenData, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserAccountActivityArgsData> {
        /**
         * The !! holds because writeToParcel only ever writes the non-null screenData.
         */
        override fun createFromParcel(parcel: Parcel) = UserAccountActivityArgsData(
            screenData = parcel.readParcelable(UserAccountActivityArgsData::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<UserAccountActivityArgsData>(size)
    }
}
