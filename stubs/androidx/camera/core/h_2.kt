// Stand-in for CameraX's SurfaceRequest.Result (androidx.camera is not served): how a provided
// surface ended, as TaggedHandler's surface case reports it and TaggedDispatcher's texture-release
// case (9) checks it.
package androidx.camera.core

import android.view.Surface

/**
 * [a]: 0 when the camera used the surface and let it go, 1 when the request was cancelled, 3 when
 * a surface was already provided; [surface]: the surface it was about.
 */
class h_2(@JvmField val a: Int, @JvmField val surface: Surface?)
