/*
 * Lets the lotto link singleton pass through a Parcel. writeToParcel puts one int, and the creator
 * consumes it and returns the existing object rather than a new instance.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

object LottoDeepLinkData : DeepLinkData() {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<LottoDeepLinkData> = LottoDeepLinkDataCreator()
}

class LottoDeepLinkDataCreator : Parcelable.Creator<LottoDeepLinkData> {

  override fun createFromParcel(parcel: Parcel): LottoDeepLinkData? {
    return with(parcel) { LottoDeepLinkData.also { readInt() } }
  }

  override fun newArray(size: Int) = arrayOfNulls<LottoDeepLinkData>(size)
}
