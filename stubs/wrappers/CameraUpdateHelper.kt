// Stand-in for the Maps SDK's camera-update wrapper (play-services-maps is not served): wraps a reply's binder.
package wrappers

import android.os.IBinder

object CameraUpdateHelper {

    fun asInterface(binder: IBinder?): CameraUpdate = CameraUpdate(binder)
}
