package app.camera

/**
 * Stand-in for CameraX's camera factory (androidx.camera is not served), as `TaggedDispatcher`'s camera list reads
 * it: the ids of the device's cameras and the camera for an id. With no camera device behind the stand-in, none.
 */
class CameraFactory {
    val availableCameraIds: List<String> = ArrayList()

    fun getCamera(cameraId: String): Any? = null
}
