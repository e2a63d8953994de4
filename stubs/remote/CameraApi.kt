// Stand-in for the Maps SDK's binder interface to its map and camera-update services (play-services-maps is not
// served): calls are parcels sent by code; with no map service here, nothing is sent and replies are empty.
package remote

import android.os.Parcel

interface CameraApi {

    fun obtainData(): Parcel = Parcel.obtain()

    /** Sends [data] as call [code] and returns the reply; the stand-in answers with an empty reply. */
    fun transactForReply(data: Parcel, code: Int): Parcel {
        data.recycle()
        return Parcel.obtain()
    }

    fun transactNoReply(data: Parcel, code: Int) {
        data.recycle()
    }
}
