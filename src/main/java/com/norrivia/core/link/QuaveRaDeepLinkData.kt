/*
 * Passes the QuaveRaDeepLinkData singleton through a Parcel. One int is written, and the creator
 * reads it to stay in step with the parcel position before returning the same object.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

object QuaveRaDeepLinkData : DeepLinkData() {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<QuaveRaDeepLinkData> = QuaveRaDeepLinkDataCreator()
}

class QuaveRaDeepLinkDataCreator : Parcelable.Creator<QuaveRaDeepLinkData> {

  override fun createFromParcel(parcel: Parcel): QuaveRaDeepLinkData? {
    return with(parcel) { QuaveRaDeepLinkData.also { readInt() } }
  }

  override fun newArray(size: Int) = arrayOfNulls<QuaveRaDeepLinkData>(size)
}
