/*
 * Turns connectivity callbacks into Boolean values on a producer, true while at least one tracked
 * network is up.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class NetworkAvailabilityCallback(
    private val producer: ProducerScope<Boolean>,
) : ConnectivityManager.NetworkCallback() {
    private val networks = LinkedHashSet<Network>()

    override fun onAvailable(network: Network) {
        networks += network
        producer.trySend(true)
    }

    override fun onLost(network: Network) {
        networks -= network
        // With networks A and B up, losing A sends true, then losing B sends false.
        producer.trySend(networks.isNotEmpty())
    }
}
