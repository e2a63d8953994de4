// Stand-in for CameraX's camera characteristics accessor (androidx.camera is not served): the camera's
// characteristics by key, as dispatch7's TaggedDispatcher reads the dynamic range profiles.
package camera

import android.hardware.camera2.CameraCharacteristics

interface CharacteristicsAccessor {
    fun <T> get(key: CameraCharacteristics.Key<T>): T?
}
