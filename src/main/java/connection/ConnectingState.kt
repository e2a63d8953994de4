/*
 * Starts a connect on each client of the manager and keeps, under the shared lock, the results of
 * those that failed; begin empties the failures first.
 */
package connection

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.Api
import java.util.concurrent.locks.Lock

/** The connecting state: [begin] connects every client of the [manager] and keeps the failures. */
class ConnectingState(
    val manager: ConnectionManager,
    val clientSettings: Any?,
    val apiRequirements: Map<Api<*>, Boolean>,
    val availability: GoogleApiAvailabilityLight,
    val clientBuilder: Any?,
    val lock: Lock,
    val context: Context,
) {
    val failures = mutableListOf<ConnectionResult>()

    fun begin() {
        failures.clear()
        for (client in manager.clients.values) {
            // Only unsuccessful results are kept, and each is added while lock is held so
            // callbacks that arrive together do not interleave on the list.
            client.connect { result ->
                if (!result.isSuccess) {
                    lock.lock()
                    try {
                        failures.add(result)
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
