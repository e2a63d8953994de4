/*
 * Gathers many single-method interfaces into one class, with mode choosing the behavior inside
 * each method. transform applies the sRGB curve in modes 7 and 8, and dispatch routes listener
 * events for modes 0 to 4. adjust builds text selections for modes 18 to 20, and its default mode
 * updates a previous selection. apply, extract and then each pick a helper by mode. Methods that
 * never read mode, such as a, subscribe and handle, behave the same for every instance, and the
 * companion keeps shared instances for modes 0 to 4.
 */
package app.interop

import adjustment.SelectionAdjuster
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.camera.camera2.internal.O_2
import androidx.camera.core.H_2
import androidx.camera.core.U_2
import androidx.camera.core.c_2
import androidx.camera.core.y_2
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.n
import androidx.compose.foundation.text.selection.o_2
import androidx.compose.foundation.text.selection.p_2
import androidx.compose.foundation.text.selection.q_2
import capture.ResultChecker
import colorspace.TransferFunction
import com.bumptech.glide.d_2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsWorker
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.platforminfo.LibraryVersionComponent
import common.SurfaceCleanup
import events.Event
import events.EventHandler
import functions.Mapping
import io.reactivex.rxjava3.internal.operators.single.a_2
import kotlin.math.abs
import push.TokenCompletionListener
import rx.EmitterSubscriber
import tasks.PendingResult
import tasks.ResultContinuation
import textselection.AdjustmentInput

class FunctionDispatcher(@JvmField val mode: Int) : H_2, EventHandler, TransferFunction, SelectionAdjuster,
    EmitterSubscriber, Mapping, LibraryVersionComponent.VersionExtractor<Any?>, ResultContinuation, ResultChecker {

    /**
     * Creates a SurfaceTexture sized to the request and detaches it from the GL context. A Surface
     * over it is handed to the request, together with a SurfaceCleanup that holds both the surface
     * and the texture.
     */
    override fun a(request: U_2) {
        val st = SurfaceTexture(0)
        st.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight())
        st.detachFromGLContext()
        val surface = Surface(st)
        request.a(surface, c_2.l(), SurfaceCleanup(surface, 1, st))
    }

    override fun transform(x: Double): Double {
        when (mode) {
            // Encodes a linear value with the sRGB curve.
            7 -> {
                val y = abs(x)
                // Below the threshold the curve is linear, with slope 12.92 (1 / 0.0774). Above
                // it, 0.5 gives (0.5^(1/2.4) - 0.0521) / 0.9479 ≈ 0.735, and copySign mirrors
                // negative inputs.
                return if (y >= 0.0031308049535603718) {
                    Math.copySign((Math.pow(y, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991, x)
                } else {
                    Math.copySign(y / 0.07739938080495357, x)
                }
            }

            // Decodes an sRGB-encoded value to linear.
            8 -> {
                // Inverse of mode 7: 0.5 gives (0.9479 × 0.5 + 0.0521)^2.4 ≈ 0.214, and values
                // under 0.04045 are multiplied by 0.0774; every other mode returns x unchanged.
                val y = abs(x)
                return Math.copySign(
                    if (y >= 0.04045) Math.pow(0.9478672985781991 * y + 0.05213270142180095, 2.4) else y * 0.07739938080495357,
                    x
                )
            }

            else -> return x
        }
    }

    /**
     * Modes 0 to 3 map to added, removed, changed and cleared; every other mode, including 4,
     * calls onClosed.
     */
    fun dispatch(value: ControllerListener, controller: Controller, isMaster: Boolean) {
        when (mode) {
            0 -> value.onAdded(controller)
            1 -> value.onRemoved(controller)
            2 -> value.onChanged(controller)
            3 -> value.onCleared()
            else -> value.onClosed()
        }
    }

    fun check(result: TotalCaptureResult): Boolean {
        when (mode) {
            13 -> return O_2.a(result, false)
            else -> return O_2.a(result, true)
        }
    }

    /**
     * Ignores mode: it requests the Firebase Messaging token and hands the emitter to a
     * TokenCompletionListener attached to that task.
     */
    override fun subscribe(emitter: a_2) {
        FirebaseMessaging.getInstance().token.addCompletionListener(TokenCompletionListener(emitter, 1))
    }

    /**
     * In modes 12, 15 and 17 the casts only check the argument's type before a fixed result is
     * returned; mode 12 accepts only null, and mode 14 returns false for an empty list.
     */
    override fun apply(arg: Any?): Any? {
        when (mode) {
            12 -> {
                arg as Void?
                return true
            }
            14 -> return (arg as List<Any?>).contains(true)
            15 -> {
                arg as TotalCaptureResult
                return false
            }
            17 -> {
                arg as List<Any?>
                y_2.v
                return null
            }
            else -> return DataTransportCrashlyticsReportSender.a(arg as CrashlyticsReport)
        }
    }

    /**
     * The argument is cast to Context before mode is read, so every mode throws ClassCastException
     * for a non-Context value.
     */
    override fun extract(value: Any?): String {
        val context = value as Context
        when (mode) {
            23 -> return FirebaseCommonRegistrar.c(context)
            24 -> return FirebaseCommonRegistrar.b(context)
            25 -> return FirebaseCommonRegistrar.d(context)
            else -> return FirebaseCommonRegistrar.a(context)
        }
    }

    fun adjust(input: AdjustmentInput): p_2 {
        when (mode) {
            18 -> {
                val sl = input.layout as n
                return p_2(
                    sl.c(sl.b),
                    sl.c(sl.c),
                    sl.j() == CrossStatus.CROSSED
                )
            }

            // Modes 19 and 20 make the same call and differ only in the second argument.
            19 -> {
                return d_2.t(input, q_2.c)
            }

            20 -> {
                return d_2.t(input, q_2.b)
            }

            else -> {
                // Without a previous selection, this falls back to the same call as mode 19.
                var jol = input.previousSelection as p_2?
                if (jol == null) {
                    jol = d_2.t(input, q_2.c)
                } else {
                    val sl = input.layout as n
                    val cst = input.isStartHandle
                    // The handle being moved; compared with its adjusted position below.
                    var previous = jol.b
                    val start = jol.a
                    val adjusted: o_2
                    val newStart: o_2
                    val newEnd: o_2
                    // Only the moved handle is recomputed. For the start handle, previous is
                    // repointed to the old start, so the comparison below tests the start;
                    // otherwise it still holds the old end.
                    if (cst) {
                        adjusted = d_2.u(input, sl, start)
                        newStart = adjusted
                        newEnd = previous
                        previous = start
                    } else {
                        adjusted = d_2.u(input, sl, previous)
                        newStart = start
                        newEnd = adjusted
                    }

                    // If the moved handle lands where it already was, the previous selection is
                    // returned unchanged.
                    if (adjusted != previous) {
                        // The new selection counts as crossed when the layout reports CROSSED, or
                        // when it reports COLLAPSED and the new start's b is greater than the new
                        // end's.
                        val crossed = sl.j() == CrossStatus.CROSSED
                                || (sl.j() == CrossStatus.COLLAPSED && newStart.b > newEnd.b)
                        jol = d_2.P(p_2(newStart, newEnd, crossed), input)
                    }
                }

                return jol
            }
        }
    }

    override fun handle(event: Event, position: Int) {
        // Nothing to do for this event.
    }

    override fun then(task: PendingResult): Any? {
        val t: Any? = when (mode) {
            27 -> CrashlyticsWorker.b(task)
            else -> CrashlyticsWorker.a(task)
        }
        return t
    }

    /**
     * Shared instances for the five dispatch branches, modes 0 to 4; since mode is their only
     * field, one instance can be reused by every caller.
     */
    companion object {
        @JvmField
        val ZeroMode = FunctionDispatcher(0)

        @JvmField
        val OneMode = FunctionDispatcher(1)

        @JvmField
        val TwoMode = FunctionDispatcher(2)

        @JvmField
        val ThreeMode = FunctionDispatcher(3)

        @JvmField
        val FourMode = FunctionDispatcher(4)
    }
}
