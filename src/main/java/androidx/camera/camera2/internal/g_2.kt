package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCharacteristics

/**
 * A camera's characteristics, read key by key.
 */
class g_2(private val characteristics: CameraCharacteristics) {
    /** The value stored under [key], or null when the camera does not report it. */
    fun <T> a(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
