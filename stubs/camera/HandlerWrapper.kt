// Stand-in for CameraX's capture-session handler holder (androidx.camera is not served): the handler a
// session's callbacks run on below API 28, as dispatch7's TaggedDispatcher keeps it.
package camera

import android.os.Handler

class HandlerWrapper(val handler: Handler)
