package netcallback

import android.net.ConnectivityManager
import android.net.Network
import netimpl.RealNetworkMonitor

/** Hands the connectivity service's network arrivals and losses to [monitor]. */
class NetworkCallbackAdapter(private val kind: Int, private val monitor: RealNetworkMonitor) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = monitor.onConnectivityChange(network, true)

    override fun onLost(network: Network) = monitor.onConnectivityChange(network, false)
}
