/*
 * Carries four analytics strings for a remote message and parcels them as four strings in field
 * order. createFromParcel reads them back in that same order and asserts that each one is
 * non-null. A parcel that lacks a string fails with a NullPointerException, and one written in a
 * different order mixes up the fields.
 */
package com.norrivia.user.feature.remotemessages.model

import android.os.Parcel
import android.os.Parcelable

internal data class RemoteMessageAnalyticsData(
    val event: String,
    val eventAction: String,
    val eventLabel: String,
    val promoId: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(event)
        dest.writeString(eventAction)
        dest.writeString(eventLabel)
        dest.writeString(promoId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteMessageAnalyticsData> =
            object : Parcelable.Creator<RemoteMessageAnalyticsData> {
                override fun createFromParcel(parcel: Parcel) = RemoteMessageAnalyticsData(
                    event = parcel.readString()!!,
                    eventAction = parcel.readString()!!,
                    eventLabel = parcel.readString()!!,
                    promoId = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<RemoteMessageAnalyticsData?>(size)
            }
    }
}
