/*
 * Wraps a VersionInputData for parcelling. Its parcel layout is exactly that of the wrapped
 * object, since both writing and reading delegate to VersionInputData.
 */
package com.norrivia.version.feature.model

import android.os.Parcel
import android.os.Parcelable

data class VersionArgsData(
    val inputData: VersionInputData
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        inputData.writeToParcel(dest, flags)
    }

    /**
     * Named CREATOR so that the companion instance sits in the static CREATOR field that Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<VersionArgsData> {
        override fun createFromParcel(parcel: Parcel): VersionArgsData {
            val inputData = VersionInputData.CREATOR.createFromParcel(parcel)

            return VersionArgsData(
                inputData = inputData
            )
        }

        override fun newArray(size: Int): Array<VersionArgsData?> = arrayOfNulls(size)
    }
}
