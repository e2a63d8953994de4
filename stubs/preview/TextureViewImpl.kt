// Stand-in for CameraX view's TextureView preview implementation (androidx.camera is not served),
// with the state TaggedDispatcher's texture-release case (9) clears.
package preview

import android.graphics.SurfaceTexture

/** The preview's texture-view implementation: the surface texture kept after its view detached, until released. */
class TextureViewImpl {
    @JvmField
    var detachedSurfaceTexture: SurfaceTexture? = null
}
