/*
 * Wraps a RemoteMessagesUiState as arguments and parcels it by delegation. The wrapper writes
 * nothing of its own, so its parcel is exactly the inner state's, and createFromParcel hands the
 * parcel straight to the inner CREATOR.
 */
package com.norrivia.user.feature.remotemessages.model

import android.os.Parcel
import android.os.Parcelable

internal data class RemoteMessagesArgsData(val uiState: RemoteMessagesUiState) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        uiState.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteMessagesArgsData> =
            object : Parcelable.Creator<RemoteMessagesArgsData> {
                override fun createFromParcel(parcel: Parcel) =
                    RemoteMessagesArgsData(RemoteMessagesUiState.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<RemoteMessagesArgsData?>(size)
            }
    }
}
