package futures

import app.camera.TaggedDispatcher
import app.camera.r
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame

/**
 * Work the camera dispatcher hands to the frame processing executor. Kind 10 runs every frame processor of the
 * camera view (the dispatcher's secondary) on the frame, then releases the frame.
 */
class DeferredTask(
    private val dispatcher: TaggedDispatcher,
    private val frame: Frame,
    private val flag: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val cameraView = dispatcher.secondary as CameraView
        try {
            for (processor in cameraView.r) {
                processor.process(frame)
            }
        } finally {
            frame.release()
        }
    }
}
