// CameraX's SurfaceRequest.Result (stubs/androidx/camera/core/h_2.kt) under the name TaggedHandler
// uses, and SurfaceRequest.RequestCancelledException (S_2) (androidx.camera is not served): what
// TaggedHandler's surface case (14) reports to the surface's consumer.
package app.adapter

typealias h_2 = androidx.camera.core.h_2

/** The surface request was cancelled before the camera used the surface. */
class S_2(message: String) : RuntimeException(message)
