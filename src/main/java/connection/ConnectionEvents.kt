package connection

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api

/** Steps of a Play services client connection: start, drop every client, report a failed API. */
interface ConnectionEvents {
    fun startConnecting()

    fun disconnectClients()

    fun onConnectionFailed(connectionResult: ConnectionResult?, api: Api<*>, isRequired: Boolean)
}
