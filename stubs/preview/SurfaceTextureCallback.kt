// Stand-in for CameraX view's surface-texture listener of the TextureView preview (androidx.camera
// is not served): the implementation it belongs to, as TaggedDispatcher's texture-release case (9)
// reads it.
package preview

/** The texture listener of one [TextureViewImpl]. */
class SurfaceTextureCallback(@JvmField val impl: TextureViewImpl)
