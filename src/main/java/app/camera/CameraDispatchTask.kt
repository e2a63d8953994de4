/*
 * Defers camera and lifecycle callbacks as Runnables, keeping each variant's two payloads in the
 * shared DARK_SOURCE_KEY and LIGHT_SOURCE_KEY slots, which run casts back according to
 * ROTATE_DISPATCH_TYPE. A focus result goes to the CameraView's listeners, the executor variant
 * re-posts a wrapper around this task, and a lifecycle event is delivered once.
 */
package app.camera

import android.graphics.PointF
import android.media.MediaActionSound
import androidx.camera.camera2.internal.x_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry as w_2
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.gesture.Gesture
import java.util.concurrent.Executor

/**
 * Runs one of three jobs, chosen by the constructor that built it:
 * auto-focus end dispatch (0), executor hand-off (1) or a one-time lifecycle event (2).
 */
class CameraDispatchTask : Runnable {
    /**
     * Selects the branch in run and is fixed by the constructor to 0, 1 or 2; any other value
     * would also fall into the lifecycle branch.
     */
    @JvmField
    val ROTATE_DISPATCH_TYPE: Int

    /**
     * Holds the TaggedDispatcher (0), the x_2 target (1) or the Lifecycle.Event (2).
     */
    @JvmField
    val DARK_SOURCE_KEY: Any?

    @JvmField
    var fired: Boolean = false

    /**
     * Holds the focus PointF (0), the Executor (1) or the LifecycleRegistry (2).
     */
    @JvmField
    val LIGHT_SOURCE_KEY: Any?

    constructor(registry: w_2, event: Lifecycle.Event) {
        this.ROTATE_DISPATCH_TYPE = 2
        this.LIGHT_SOURCE_KEY = registry
        this.DARK_SOURCE_KEY = event
    }

    constructor(target: x_2?, executor: Executor?) {
        this.ROTATE_DISPATCH_TYPE = 1
        this.DARK_SOURCE_KEY = target
        this.fired = false
        this.LIGHT_SOURCE_KEY = executor
    }

    constructor(taggedDispatcher: TaggedDispatcher?, success: Boolean, gesture: Gesture?, point: PointF?) {
        this.ROTATE_DISPATCH_TYPE = 0
        this.DARK_SOURCE_KEY = taggedDispatcher
        this.fired = success
        this.LIGHT_SOURCE_KEY = point
    }

    override fun run() {
        val dark = this.DARK_SOURCE_KEY
        val light = this.LIGHT_SOURCE_KEY
        when (this.ROTATE_DISPATCH_TYPE) {
            0 -> {
                val taggedDispatcher = dark as TaggedDispatcher
                val success = this.fired
                // In this variant fired carries the focus result, so the sound plays only on
                // success while a is set, and p is created on first use and then reused.
                if (success) {
                    val cameraView = taggedDispatcher.secondary as CameraView
                    if (cameraView.a && cameraView.a) {
                        if (cameraView.p == null) {
                            cameraView.p = MediaActionSound()
                        }
                        cameraView.p!!.play(1)
                    }
                }
                // Listeners hear the outcome whether or not focus succeeded, and the PointF cast
                // throws if the point was null.
                val cameraView = taggedDispatcher.secondary as CameraView
                for (listener in cameraView.q) {
                    listener.onAutoFocusEnd(success, light as PointF)
                }
            }
            1 -> {
                // Passes this task rather than the target, so the executor runs a new job that
                // receives this instance.
                val task = androidx.camera.camera2.internal.w_2(0, this)
                (light as Executor).execute(task)
            }
            else -> {
                // Once fired is set, later runs do nothing, so the registry gets the event only
                // once.
                if (!this.fired) {
                    (light as w_2).handleLifecycleEvent(dark as Lifecycle.Event)
                    this.fired = true
                }
            }
        }
    }
}
