/*
 * Holds a base URL, an optional MIME type, data and an encoding, and parcels them as four strings
 * in that order. When reading, only mimeType may be null. A null baseUrl, data or encoding fails
 * its !! assertion with a NullPointerException.
 */
package com.norrivia.user.feature.remotemessages.model

import android.os.Parcel
import android.os.Parcelable

internal data class RemoteMessageWebUiState(
    val baseUrl: String,
    val mimeType: String?,
    val data: String,
    val encoding: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseUrl)
        dest.writeString(mimeType)
        dest.writeString(data)
        dest.writeString(encoding)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteMessageWebUiState> =
            object : Parcelable.Creator<RemoteMessageWebUiState> {
                override fun createFromParcel(parcel: Parcel) = RemoteMessageWebUiState(
                    baseUrl = parcel.readString()!!,
                    mimeType = parcel.readString(),
                    data = parcel.readString()!!,
                    encoding = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<RemoteMessageWebUiState?>(size)
            }
    }
}
