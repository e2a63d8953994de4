/*
 * Wraps Android's MeasurementManager in suspend functions. The wrapped calls pass an executor that
 * runs each callback inline on the thread that delivers it, together with an OutcomeReceiver tied
 * to a cancellable continuation. The coroutine therefore resumes with the manager's result or
 * throws the error the manager reports.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import serialization.unsigned.MeasurementRequests

class MeasurementClient(context: Context) {

    /**
     * The !! makes construction throw NullPointerException when getSystemService returns null.
     */
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)!!

    /**
     * Resumes with the status integer reported by the manager, whose meanings are defined by
     * MeasurementManager.
     */
    suspend fun getApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus({ it.run() }, continuation.asOutcomeReceiver())
    }

    // The MeasurementRequests helpers used below never return.
    suspend fun deleteRegistrations(request: PushState) {
        suspendCancellableCoroutine<Unit> { MeasurementRequests.deleteRegistrations() }
    }

    suspend fun registerSource(uri: Uri, event: InputEvent?) {
        // The result type is Any because only completion or failure matters here; the value itself
        // is discarded.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(uri, event, { it.run() }, continuation.asOutcomeReceiver())
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(uri, { it.run() }, continuation.asOutcomeReceiver())
        }
    }

    suspend fun registerWebSource(
        webSource: WebSourceRequest
    ) {
        suspendCancellableCoroutine<Unit> { MeasurementRequests.registerWebSource() }
    }

    suspend fun registerWebTrigger(
        webTrigger: WebTriggerRequest
    ) {
        suspendCancellableCoroutine<Unit> { MeasurementRequests.registerWebTrigger() }
    }

}
