// Stand-in for CameraX's TargetConfig and IoConfig option ids (androidx.camera is not served).
package cameraconfig

object TargetOptions {
    const val TARGET_CLASS = "camerax.core.target.class"
    const val TARGET_NAME = "camerax.core.target.name"
}

object IoOptions {
    const val EXECUTOR = "camerax.core.io.ioExecutor"
}
