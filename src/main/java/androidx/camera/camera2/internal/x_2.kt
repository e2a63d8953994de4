package androidx.camera.camera2.internal

/** The work a camera dispatch task hands off to its executor (CameraDispatchTask kind 1). */
typealias x_2 = Runnable
