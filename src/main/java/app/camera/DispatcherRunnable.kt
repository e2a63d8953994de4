package app.camera

import com.otaliastudios.cameraview.CameraView

/**
 * A task the camera dispatcher posts to the view's thread. Kind 3 (the preview stream size changed) asks the
 * camera view, the dispatcher's secondary, for a new layout pass.
 */
class DispatcherRunnable(private val dispatcher: TaggedDispatcher, private val kind: Int) : Runnable {
    override fun run() {
        (dispatcher.secondary as CameraView).requestLayout()
    }
}
