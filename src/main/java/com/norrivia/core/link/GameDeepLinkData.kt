/*
 * Carries a game deep link's optional fields through an Android Parcel. writeToParcel writes them
 * in a fixed order, and GameDeepLinkDataCreator must read them back in that same order. The
 * nullable enum and Booleans are each preceded by an int presence flag, 0 for null and 1 for
 * present. Strings are written directly because Parcel strings can hold null.
 */
package com.norrivia.core.link

import android.os.Parcel
import android.os.Parcelable

data class GameDeepLinkData(
  val path: Path? = null,
  val gameId: String? = null,
  val gameExternalId: String? = null,
  val sectionId: String? = null,
  val isRealPlay: Boolean? = true,
  val fixtureId: String? = null,
  val isLive: Boolean? = null,
): DeepLinkData() {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      // path is stored by enum name, so renaming a Path constant makes valueOf throw when it is
      // read back.
      if (path == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(path.name)
      }
      writeString(gameId)
      writeString(gameExternalId)
      writeString(sectionId)
      if (isRealPlay == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // For example, isRealPlay = false writes 1 then 0, while null writes only 0.
        writeInt(if (isRealPlay) 1 else 0)
      }
      writeString(fixtureId)
      if (isLive == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (isLive) 1 else 0)
      }
    }
  }

  enum class Path {
    LIST,
    APP,
    CASINO,
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<GameDeepLinkData> = GameDeepLinkDataCreator()
  }
}

class GameDeepLinkDataCreator : Parcelable.Creator<GameDeepLinkData> {

  override fun createFromParcel(parcel: Parcel) =
    with(parcel) { GameDeepLinkData(
      path = if (readInt() == 0) null else GameDeepLinkData.Path.valueOf(readString()!!),
      gameId = readString(),
      gameExternalId = readString(),
      sectionId = readString(),
      isRealPlay = if (readInt() == 0) null else readInt() != 0,
      fixtureId = readString(),
      isLive = if (readInt() == 0) null else readInt() != 0,
    ) }

  override fun newArray(size: Int) = arrayOfNulls<GameDeepLinkData>(size)
}
