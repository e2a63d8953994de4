package app.camera

/**
 * Stand-in for CameraX's camera id wrapper (androidx.camera is not served), as `TaggedDispatcher`'s
 * supported-size filter builds and reads it: the camera's id, with the lens index and whether it is external.
 */
class CameraIdHolder(val cameraId: String, val lensIndex: Int, val isExternal: Boolean)
