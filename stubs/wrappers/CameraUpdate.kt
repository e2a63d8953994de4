// Stand-in for the Maps SDK's camera update (play-services-maps is not served): the handle of a built camera
// move, with the binder it came from (none here).
package wrappers

import android.os.IBinder
import android.os.IInterface

class CameraUpdate(private val binder: IBinder?) : IInterface {

    override fun asBinder(): IBinder? = binder
}
