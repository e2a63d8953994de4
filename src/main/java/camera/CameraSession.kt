package camera

import android.hardware.camera2.CameraCaptureSession

/**
 * A camera capture session as app.dispatch7.TaggedDispatcher wraps it from API 28 on: the session, with the handler
 * its callbacks run on (none from API 28, where the session's own executor calls back).
 */
class CameraSession(val session: CameraCaptureSession, val handler: Any?)
