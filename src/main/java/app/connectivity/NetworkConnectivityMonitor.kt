package app.connectivity

import android.content.Context
import android.net.ConnectivityManager

/**
 * Follows whether the device is online for the image loader: [isConnected] is the last state
 * seen, and [listener] names the request manager whose requests restart on reconnect.
 */
class NetworkConnectivityMonitor(
    context: Context,
    @JvmField val listener: Listener,
) {
    @JvmField
    var isConnected: Boolean = checkConnected(context)

    /** The request manager [owner] (its lock) and its [requestTracker]. */
    class Listener(@JvmField val owner: Any, @JvmField val requestTracker: Any)

    companion object {
        /** Whether a network is connected now; without permission to ask, it counts as connected. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun checkConnected(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
            return try {
                manager.activeNetworkInfo?.isConnected == true
            } catch (e: RuntimeException) {
                true
            }
        }
    }
}
