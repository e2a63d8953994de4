package gmsinternal

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import gmsclient.BaseClientCallbacks
import java.util.concurrent.locks.ReentrantLock

/**
 * The joint state of a primary and a secondary connection. It completes once both results are in:
 * connected when both succeeded, otherwise it reports suspension to the callbacks.
 */
class CompositeConnectionState(@JvmField val callbacks: BaseClientCallbacks) {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var connectionHint: Bundle? = null

    @JvmField
    var primaryResult: ConnectionResult? = null

    @JvmField
    var secondaryResult: ConnectionResult? = null

    @JvmField
    var isSuspending = false

    companion object {
        /** Called under lock: once both results are known, tells the callbacks. */
        @JvmStatic
        fun tryComplete(state: CompositeConnectionState) {
            val primary = state.primaryResult ?: return
            val secondary = state.secondaryResult ?: return
            if (primary.isSuccess && secondary.isSuccess) {
                state.callbacks.onConnectedWithHint(state.connectionHint)
            } else {
                state.callbacks.onConnectionSuspended(if (primary.isSuccess) secondary.errorCode else primary.errorCode)
            }
        }

        /** Called under lock when the connection was suspended: the results are cleared and the callbacks told. */
        @JvmStatic
        fun handleSuspended(state: CompositeConnectionState, cause: Int, flag: Boolean) {
            state.primaryResult = null
            if (!flag) {
                state.secondaryResult = null
            }
            state.callbacks.onConnectionSuspended(cause)
        }
    }
}
