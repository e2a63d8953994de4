package androidx.camera.camera2.internal

import app.camera.CameraDispatchTask

/** What a camera dispatch task's executor runs: kind 0 runs the task's hand-off target (an [x_2]). */
class w_2(private val kind: Int, private val task: CameraDispatchTask) : Runnable {
    override fun run() {
        (task.DARK_SOURCE_KEY as x_2).run()
    }
}
