/*
 * Parcels a notification link's bucket id and optional type. The creator reads the fields back in
 * exactly the order they are written.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

data class NotificationDeepLinkData(
  val bucketId: String?,
  val notificationType: Int?,
): DeepLinkData() {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(bucketId)
      // notificationType is preceded by a presence flag because a plain Int cannot hold null: type
      // 5 writes 1 then 5, and null writes only 0.
      if (notificationType == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(notificationType)
      }
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<NotificationDeepLinkData> = NotificationDeepLinkDataCreator()
  }
}

class NotificationDeepLinkDataCreator : Parcelable.Creator<NotificationDeepLinkData> {

  override fun createFromParcel(parcel: Parcel) =
    with(parcel) { NotificationDeepLinkData(
      bucketId = readString(),
      notificationType = if (readInt() == 0) null else parcel.readInt()
    ) }

  override fun newArray(size: Int) = arrayOfNulls<NotificationDeepLinkData>(size)
}
