package connection

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Scope
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock

/** Holds a Play services connection's clients and its current state; [lock] guards [state]. */
class ConnectionManager(
    val context: Context,
    val lock: Lock,
    val clientSettings: Any?,
    val apiRequirements: Map<Api<*>, Boolean>,
    val availability: GoogleApiAvailabilityLight,
    val clientBuilder: Any?,
    val clients: Map<Any, Api.Client>,
    val owner: Owner,
) {
    val condition: Condition = lock.newCondition()

    lateinit var state: ConnectingState

    /** The client that owns the connection; [scopes] are the scopes it was granted. */
    class Owner {
        var scopes: Set<Scope> = emptySet()
    }
}
