package com.norrivia.user.feature.registration.kycscan.models

import android.os.Parcel
import android.os.Parcelable

data class RegistrationKycScanState(
    val isLoading: Boolean,
    val imagePath: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Written as the loading flag (1 or 0), then the path; the reader must follow this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (isLoading) 1 else 0)
            writeString(imagePath)
        }
    }

    companion object {
        /**
         * Copy with a field mask: a set bit i keeps field i + 1 of [state] (bit 0 the loading flag,
         * bit 1 the image path), a clear bit takes the argument given for it.
         */
        @JvmStatic
        fun copyWithDefaults(state: RegistrationKycScanState, isLoading: Boolean, imagePath: String?, mask: Int) =
            state.copy(
                isLoading = if (mask and 1 != 0) state.isLoading else isLoading,
                imagePath = if (mask and 2 != 0) state.imagePath else imagePath,
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationKycScanState> {
            override fun createFromParcel(parcel: Parcel): RegistrationKycScanState {
                // A null imagePath survives the round trip, since readString returns null for it.
                return RegistrationKycScanState(
                    isLoading = parcel.readInt() != 0,
                    imagePath = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RegistrationKycScanState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
