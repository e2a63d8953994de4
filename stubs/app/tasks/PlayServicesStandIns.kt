// Stand-ins for Play services internals that ActionRunnable's cases 7-10 name (play-services-base/basement keep them
// internal): the availability-error notification cancel, an API connection and its connection-failure relay.
package app.tasks

import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import java.util.concurrent.atomic.AtomicBoolean

/** A request to cancel the availability-error notification, with the availability checker that asks for it. */
class NotificationCancelRequest(@JvmField val availability: Any, @JvmField val context: Context)

object PlayServicesUtil {
    /** Set once the availability-error notification has been cancelled. */
    @JvmField
    val notificationsCancelled = AtomicBoolean(false)
}

/** A client connection whose pending work runs when process() is called. */
class ApiConnection(@JvmField val client: Api.Client, private val work: Runnable) {
    fun process() = work.run()
}

/** Hands connection failures on to the listener. */
class ConnectionFailureRelay(@JvmField val listener: GoogleApiClient.OnConnectionFailedListener)
