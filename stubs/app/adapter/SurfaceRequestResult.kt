// Stand-in for CameraX's SurfaceRequest.Result (h_2) and SurfaceRequest.RequestCancelledException (S_2)
// (androidx.camera is not served): what TaggedHandler's surface case (14) reports to the surface's consumer.
package app.adapter

import android.view.Surface

/** How a provided surface ended: 0 when the camera used it and let it go, 1 when the request was cancelled. */
class h_2(@JvmField val resultCode: Int, @JvmField val surface: Surface?)

/** The surface request was cancelled before the camera used the surface. */
class S_2(message: String) : RuntimeException(message)
