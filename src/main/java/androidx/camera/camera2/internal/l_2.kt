/*
 * Wraps a camera2 capture callback so that none of its methods runs on the session's thread: each
 * of the seven overrides posts a call to the wrapped callback onto the executor, passing its
 * arguments unchanged. The session's thread returns as soon as the call is queued. The order in
 * which the wrapped callback sees events depends on the executor: a single-thread executor keeps
 * arrival order, while a pool may run later events first.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import java.util.concurrent.Executor

/**
 * A capture callback that runs each of [callback]'s events on [executor] instead of on the
 * session's handler.
 */
class l_2(
    private val executor: Executor,
    private val callback: CameraCaptureSession.CaptureCallback,
) : CameraCaptureSession.CaptureCallback() {

    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
        // The timestamp and frame number are the values the session reported, not the time the
        // executor runs the call.
        executor.execute { callback.onCaptureStarted(session, request, timestamp, frameNumber) }
    }

    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
        executor.execute { callback.onCaptureProgressed(session, request, partialResult) }
    }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        executor.execute { callback.onCaptureCompleted(session, request, result) }
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        // Failures are queued like every other event, so they never reach the callback ahead of
        // events already queued.
        executor.execute { callback.onCaptureFailed(session, request, failure) }
    }

    override fun onCaptureSequenceCompleted(session: CameraCaptureSession, sequenceId: Int, frameNumber: Long) {
        executor.execute { callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber) }
    }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
        executor.execute { callback.onCaptureSequenceAborted(session, sequenceId) }
    }

    override fun onCaptureBufferLost(session: CameraCaptureSession, request: CaptureRequest, target: Surface, frameNumber: Long) {
        executor.execute { callback.onCaptureBufferLost(session, request, target, frameNumber) }
    }
}
