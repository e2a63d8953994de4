// Stand-in for CameraX's image reader interface and its tag bundle (androidx.camera is not served), with the
// members app/camera/TaggedDispatcher implements and calls: sizes and format (a, b, e, k), the surface i(), the latest
// and next image (d, m), clearing the listener f(), setting it o(), close().
package androidx.camera.core.impl

import android.view.Surface
import androidx.camera.core.ImageProxy
import java.util.concurrent.Executor

interface ImageReaderProxy : AutoCloseable {
    fun a(): Int

    fun b(): Int

    fun d(): ImageProxy?

    fun e(): Int

    fun f()

    fun i(): Surface?

    fun k(): Int

    fun m(): ImageProxy?

    fun o(listener: F_2?, executor: Executor?)
}

/** What an image reader tells when an image is ready. */
interface F_2

/** The tags a captured image carries, by key. */
class TagBundle(val tags: Map<String, Any?>)
