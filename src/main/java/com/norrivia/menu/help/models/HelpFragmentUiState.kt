/*
 * Carries the help screen's toolbar title through a Parcel, keeping it a CharSequence rather than
 * a plain String.
 */
package com.norrivia.menu.help.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class HelpFragmentUiState(val toolbarTitle: CharSequence) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TextUtils writes the text together with its parcelable spans, so styling survives the
        // round trip.
        TextUtils.writeToParcel(toolbarTitle, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpFragmentUiState> {
            override fun createFromParcel(source: Parcel): HelpFragmentUiState {
                return HelpFragmentUiState(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<HelpFragmentUiState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
