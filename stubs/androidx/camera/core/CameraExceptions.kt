// Stand-in for CameraX's camera errors (androidx.camera is not served), as app/camera/TaggedDispatcher's camera
// list throws and catches them: a camera that cannot be opened, and a camera setup that failed because of it.
package androidx.camera.core

class CameraUnavailableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

class InitializationException(cause: Throwable?) : Exception(cause)
