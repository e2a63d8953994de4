package safeparcel

import android.os.Parcel

/** A parcel field read that failed, with the parcel's position and size. */
class ParcelParseException(message: String, parcel: Parcel) :
    RuntimeException(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize())
