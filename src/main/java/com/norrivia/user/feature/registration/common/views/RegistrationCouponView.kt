/*
 * Holds a saved view state that wraps a parent state together with an enabled flag. writeToParcel
 * writes the wrapped state and then the flag as 1 or 0, and CREATOR reads them back in that same
 * order, so the two sides must change together.
 */
package com.norrivia.user.feature.registration.common.views

import android.os.Parcel
import android.os.Parcelable
import android.view.View

internal class RegistrationCouponView {
    class RegistrationCouponState(val savedState: Parcelable?, val isEnabled: Boolean) : View.BaseSavedState(savedState) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(savedState, flags)
            dest.writeInt(if (isEnabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RegistrationCouponState> = object : Parcelable.Creator<RegistrationCouponState> {
                override fun createFromParcel(source: Parcel): RegistrationCouponState {
                    // Any nonzero int reads back as true, so the flag depends only on
                    // writeToParcel writing 1 or 0.
                    return RegistrationCouponState(
                        source.readParcelable(RegistrationCouponState::class.java.classLoader),
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<RegistrationCouponState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
