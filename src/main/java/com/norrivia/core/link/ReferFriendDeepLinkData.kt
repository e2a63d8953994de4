/*
 * Parcels the ReferFriendDeepLinkData singleton as one int, since it has no fields to write. The
 * creator reads that int back and returns the existing instance.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

data object ReferFriendDeepLinkData : DeepLinkData() {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<ReferFriendDeepLinkData> = ReferFriendDeepLinkDataCreator()
}

class ReferFriendDeepLinkDataCreator : Parcelable.Creator<ReferFriendDeepLinkData> {

  override fun createFromParcel(parcel: Parcel): ReferFriendDeepLinkData? {
    return with(parcel) { ReferFriendDeepLinkData.also { readInt() } }
  }

  override fun newArray(size: Int) = arrayOfNulls<ReferFriendDeepLinkData>(size)
}
