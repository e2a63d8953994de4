package app.camera

import androidx.camera.core.ImageInfo
import androidx.camera.core.impl.F_2
import androidx.camera.core.impl.TagBundle

// Stand-ins for CameraX's capture-tagging pieces (androidx.camera is not served) as app/camera/TaggedDispatcher
// builds and reads them: the pending capture request whose id tags the next image, the image info that carries the
// tags, and the listener wrapper the reader is given.

class PendingRequest(val tagKey: String, val captureIds: List<Int>)

class TaggedImageInfo(val matrix: Any?, val tagBundle: TagBundle, val timestamp: Long) : ImageInfo {
    override fun f(): Long = timestamp
}

class WrappedImageInfo(val info: ImageInfo) : ImageInfo by info

class ListenerAdapter(val owner: Any, val kind: Int, val listener: F_2?) : F_2
