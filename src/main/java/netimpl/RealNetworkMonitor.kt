package netimpl

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import connection.ConnectionType
import monitor.NetworkMonitor

/** Watches the connection through the connectivity service's [callback], telling [connectionType] of each change. */
class RealNetworkMonitor : NetworkMonitor {
    @JvmField
    var connectivityManager: ConnectivityManager? = null

    @JvmField
    var connectionType: ConnectionType? = null

    @JvmField
    var callback: ConnectivityManager.NetworkCallback? = null

    override fun isOnline(): Boolean {
        val manager = connectivityManager ?: return true
        return manager.allNetworks.any { isOnline(it) }
    }

    /** Whether [network] reaches the internet. */
    fun isOnline(network: Network): Boolean =
        connectivityManager?.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** A network came or went ([available]): the listener hears whether the device is online now. */
    fun onConnectivityChange(network: Network, available: Boolean) {
        val online = connectivityManager?.allNetworks.orEmpty().any { if (it == network) available else isOnline(it) }
        connectionType?.onConnectivityChange(online)
    }

    override fun shutdown() {
        callback?.let { connectivityManager?.unregisterNetworkCallback(it) }
    }
}
