package gmsinternal

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult

/** Told how a connection attempt ends or is interrupted. */
interface ConnectionStateListener {
    fun onConnectionEstablished(bundle: Bundle?)

    fun onConnectionInterrupted(i: Int, flag: Boolean)

    fun onConnectionFailed(connectionResult: ConnectionResult?)
}
