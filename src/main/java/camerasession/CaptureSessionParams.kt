package camerasession

import android.os.Handler

/** The handler a camera capture session (below API 28) delivers its capture callbacks on. */
class CaptureSessionParams(val handler: Handler)
