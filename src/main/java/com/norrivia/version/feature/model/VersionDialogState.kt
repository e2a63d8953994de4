/*
 * Holds the dialog's UI state and progress value, and parcels them as the enum constant's name
 * followed by the int.
 */
package com.norrivia.version.feature.model

import android.os.Parcel
import android.os.Parcelable

data class VersionDialogState(
    val uiState: VersionUiStateType,
    val progress: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The state is stored by name, so renaming a VersionUiStateType constant makes valueOf
        // throw when an older parcel is read.
        dest.writeString(uiState.name)
        dest.writeInt(progress)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VersionDialogState> = object : Parcelable.Creator<VersionDialogState> {
            // Arguments are evaluated left to right, so the string is read before the int,
            // matching the write order.
            override fun createFromParcel(source: Parcel): VersionDialogState = VersionDialogState(
                VersionUiStateType.valueOf(source.readString()!!),
                source.readInt()
            )

            override fun newArray(size: Int): Array<VersionDialogState?> = arrayOfNulls(size)
        }
    }
}
