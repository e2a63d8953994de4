/*
 * Pushes internet connectivity states into a producer until it closes. It sends an initial reading
 * of the active network, then each change reported by a registered callback, which is unregistered
 * on close.
 */
package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class NetworkStatusCollector(
    private val owner: AdvertisingIdInfoProvider,
) {
    suspend fun collect(producer: ProducerScope<Boolean>) {
        val connectivityManager = ContextCompat.getSystemService(owner.context, ConnectivityManager::class.java)

        // Without a ConnectivityManager the producer gets a single false and is closed.
        if (connectivityManager == null) {
            producer.trySend(false)
            producer.close()
            return
        }

        val networkCallback = NetworkAvailabilityCallback(producer)
        val networkRequest = NetworkRequest
            .Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Registering before the active network is read means a change right after that reading is
        // still delivered.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        val isConnected = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        producer.trySend(isConnected)
        // Suspends until the collector cancels; without it the flow would end after the first
        // value.
        producer.awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
    }
}
