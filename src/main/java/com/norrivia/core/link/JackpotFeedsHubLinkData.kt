/*
 * Parcels the jackpot feeds hub singleton as one placeholder int. The creator reads and discards
 * that int, then returns the same object, so no state travels in the parcel.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

data object JackpotFeedsHubLinkData : DeepLinkData() {


  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<JackpotFeedsHubLinkData> = JackpotFeedsHubLinkDataCreator()
}

class JackpotFeedsHubLinkDataCreator : Parcelable.Creator<JackpotFeedsHubLinkData> {

  override fun createFromParcel(parcel: Parcel) =
      with(parcel) {
        JackpotFeedsHubLinkData.also {
          readInt()
        }
      }

  override fun newArray(size: Int) = arrayOfNulls<JackpotFeedsHubLinkData>(size)
}
