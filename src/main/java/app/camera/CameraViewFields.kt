package app.camera

import android.media.MediaActionSound
import android.os.Handler
import app.reflect.readField
import app.reflect.writeField
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.engine.CameraEngine
import com.otaliastudios.cameraview.engine.offset.Reference
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.size.Size
import java.util.concurrent.Executor

/*
 * CameraView's and BottomSheetBehavior's own state under the short names the merged camera and sheet callbacks
 * (TaggedDispatcher, CameraDispatchTask) read it by. Those callbacks ran inside the two library classes; the
 * served cameraview and material keep the fields private, so each name reaches the library field of that role.
 */

private fun <T> CameraView.read(name: String): T = readField(CameraView::class.java, name)

private fun <T> BottomSheetBehavior<*>.read(name: String): T = readField(BottomSheetBehavior::class.java, name)

private fun BottomSheetBehavior<*>.write(name: String, value: Any?) = writeField(BottomSheetBehavior::class.java, name, value)

/** Whether the view plays its shutter and focus sounds. */
val CameraView.a: Boolean get() = read("mPlaySounds")

/** The main-thread handler the view posts its listener calls on. */
val CameraView.i: Handler get() = read("mUiHandler")

/** The executor the frame processors run on. */
val CameraView.j: Executor get() = read("mFrameProcessingExecutor")

/** The camera engine behind the view. */
val CameraView.n: CameraEngine get() = read("mCameraEngine")

/** The preview stream size the last layout pass measured. */
val CameraView.o: Size? get() = read("mLastPreviewStreamSize")

/** The focus sound, made on the first successful focus. */
var CameraView.p: MediaActionSound?
    get() = read("mSound")
    set(value) = writeField(CameraView::class.java, "mSound", value)

/** The camera listeners. */
val CameraView.q: List<CameraListener> get() = read("mListeners")

/** The frame processors. */
val CameraView.r: List<FrameProcessor> get() = read("mFrameProcessors")

/** The preview stream size in the given reference. */
fun CameraEngine.l(reference: Reference): Size? = getPreviewStreamSize(reference)

/** Throws when the frame was released and holds no data. */
fun Frame.checkContent() {
    try {
        Frame::class.java.getDeclaredMethod("ensureHasContent").apply { isAccessible = true }.invoke(this)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
}

/** The top inset the behaviour last received. */
var BottomSheetBehavior<*>.w: Int
    get() = read("insetTop")
    set(value) = write("insetTop", value)

/** The bottom system window inset the behaviour last received. */
var BottomSheetBehavior<*>.v: Int
    get() = read("insetBottom")
    set(value) = write("insetBottom", value)

/** The bottom gesture inset the behaviour last received. */
var BottomSheetBehavior<*>.m: Int
    get() = read("gestureInsetBottom")
    set(value) = write("gestureInsetBottom", value)

/** Whether the sheet pads its bottom, left and right by the system window insets. */
val BottomSheetBehavior<*>.o: Boolean get() = read("paddingBottomSystemWindowInsets")
val BottomSheetBehavior<*>.p: Boolean get() = read("paddingLeftSystemWindowInsets")
val BottomSheetBehavior<*>.q: Boolean get() = read("paddingRightSystemWindowInsets")

/** Whether the sheet takes the left, right and top system window insets as margins. */
val BottomSheetBehavior<*>.s: Boolean get() = read("marginLeftSystemWindowInsets")
val BottomSheetBehavior<*>.t: Boolean get() = read("marginRightSystemWindowInsets")
val BottomSheetBehavior<*>.u: Boolean get() = read("marginTopSystemWindowInsets")

/** Recomputes the peek height from the insets, animating when asked. */
fun BottomSheetBehavior<*>.S(animate: Boolean) {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, animate)
}
