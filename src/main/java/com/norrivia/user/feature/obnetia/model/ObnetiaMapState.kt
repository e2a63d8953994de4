/*
 * Parcelable state of the obnetia map screen: whether the map is ready, the selected marketing id,
 * the user's location and the search text. writeToParcel and createFromParcel handle the four
 * fields in the same fixed order, and any change to one needs the same change to the other.
 */
package com.norrivia.user.feature.obnetia.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng

data class ObnetiaMapState(
    val mapReady: Boolean,
    val selectedObnetiaMarketingId: String?,
    val currentUserLocation: LatLng?,
    val searchQuery: CharSequence?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean travels as an int, 1 or 0, and is read back as true for any non-zero value.
        dest.writeInt(if (mapReady) 1 else 0)
        dest.writeString(selectedObnetiaMarketingId)
        dest.writeParcelable(currentUserLocation, flags)
        // TextUtils keeps the text's parcelable spans, and handles a null query as well.
        TextUtils.writeToParcel(searchQuery, dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ObnetiaMapState> {
        override fun createFromParcel(parcel: Parcel) = ObnetiaMapState(
            mapReady = parcel.readInt() != 0,
            selectedObnetiaMarketingId = parcel.readString(),
            currentUserLocation = parcel.readParcelable(ObnetiaMapState::class.java.classLoader),
            searchQuery = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<ObnetiaMapState>(size)
    }
}
