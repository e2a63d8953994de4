/*
 * Carries an optional post id through a Parcel as one nullable string. PostDeepLinkDataCreator
 * reads it back into a new instance, so a null id round-trips as null.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

data class PostDeepLinkData(
  val postId: String? = null,
): DeepLinkData() {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(postId)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PostDeepLinkData> = PostDeepLinkDataCreator()
  }
}

class PostDeepLinkDataCreator : Parcelable.Creator<PostDeepLinkData> {

  override fun createFromParcel(parcel: Parcel) =
    with(parcel) { PostDeepLinkData(
      postId = readString()
    ) }

  override fun newArray(size: Int) = arrayOfNulls<PostDeepLinkData>(size)

}
