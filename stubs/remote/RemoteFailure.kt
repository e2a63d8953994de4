// Stand-in for the Maps SDK's unchecked wrapper of a failed binder call (play-services-maps is not served):
// what app/camera/TaggedDispatcher throws when a map delegate's transaction fails.
package remote

import android.os.RemoteException

class RemoteFailure(val kind: Int, cause: RemoteException) : RuntimeException(cause)
