package androidx.camera.core

/** A failed image capture, with the failure that caused it. */
class z_2(message: String, cause: Throwable?) : Exception(message, cause)
