// Stand-in for CameraX's image types (androidx.camera is not served), with the members app/camera/TaggedDispatcher
// calls: an image's width b(), height a() and info c0(), the info's timestamp f(), and the proxy that hands an image
// on with another size and info.
package androidx.camera.core

import android.util.Size

interface ImageProxy : AutoCloseable {
    fun a(): Int

    fun b(): Int

    fun c0(): ImageInfo
}

interface ImageInfo {
    fun f(): Long
}

class SettableImageProxy(val image: ImageProxy, val size: Size, val info: ImageInfo) : ImageProxy {
    override fun a(): Int = size.height

    override fun b(): Int = size.width

    override fun c0(): ImageInfo = info

    override fun close() = image.close()
}
