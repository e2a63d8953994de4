// Stand-ins for cameraview's engine internals that ActionRunnable's cases 22-25 name (cameraview 2.7.2 keeps the
// Camera1 engine's camera, focus/location setters and its action classes private or package-private).
package app.tasks

import android.graphics.PointF
import android.hardware.Camera
import android.location.Location
import com.otaliastudios.cameraview.gesture.Gesture

/** Three values handed to a task together. */
class ObjectTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

/** Told when an auto-focus run ends. */
fun interface FocusCallback {
    fun onFocusEnd(gesture: Gesture?, success: Boolean, point: PointF?)
}

/** The Camera1 engine: the open camera, its focus callback, and the location to tag pictures with. */
class CameraEngine(@JvmField val camera: Camera, @JvmField val callback: FocusCallback) {
    @JvmField
    var location: Location? = null

    /** Continuous-picture focus where the camera has it. */
    fun applyFocusMode(params: Camera.Parameters) {
        if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
    }

    /** Writes the location (if any) into the picture parameters. */
    fun applyLocation(params: Camera.Parameters) {
        val at = location ?: return
        params.removeGpsData()
        params.setGpsLatitude(at.latitude)
        params.setGpsLongitude(at.longitude)
        params.setGpsAltitude(at.altitude)
        params.setGpsTimestamp(at.time / 1000)
        params.setGpsProcessingMethod(at.provider)
    }
}

/** Resets focus after a focus run; holder is (gesture, point, engine). */
class FocusResetTask(@JvmField val holder: ObjectTriple)

/** Resets metering after a metering run; holder is (gesture, point, action holder). */
class MeteringResetTask(@JvmField val holder: Any)

/** Runs actions on the camera: each action is started on it in turn. */
interface BonusContinuation

/** One step run on the camera. */
interface Action {
    fun start(holder: BonusContinuation)
}

/** A step of the engine's own (kind picks which); step 0 resets the metering. */
class EngineAction(@JvmField val kind: Int, @JvmField val engine: BonusContinuation) : Action {
    override fun start(holder: BonusContinuation) {}
}

/** A step that waits for the given number of frames. */
class TimedAction(@JvmField val frames: Int) : Action {
    override fun start(holder: BonusContinuation) {}
}

/** Starts the actions one after the other. */
class ActionSequence(private val actions: List<Action>) {
    fun start(holder: BonusContinuation) = actions.forEach { it.start(holder) }
}
