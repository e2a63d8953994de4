/*
 * Emits whether the device has a network with internet capability: the active network's capability
 * on subscribe, then a value for each network gained or lost. A callback tracks the
 * internet-capable networks in a set, and one lock guards both that set and every emission.
 * Disposing the subscription unregisters the callback, and repeated values are dropped.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Whether the device has an internet connection: the current state on subscribe, then every change.
 */
class NetworkStateProvider(private val context: Context) {

    val states: Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // Without a connectivity service, subscribers get a single false, then completion.
        if (connectivityManager == null) {
            emitter.onNext(false)
            emitter.onComplete()
            return@create
        }
        val networks = LinkedHashSet<Network>()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                synchronized(networks) {
                    networks += network
                    emitter.onNext(true)
                }
            }

            override fun onLost(network: Network) {
                synchronized(networks) {
                    networks -= network
                    // With two networks known, losing one emits true; losing the last emits false.
                    emitter.onNext(networks.isNotEmpty())
                }
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
        // Ties the callback's registration to the subscription's lifetime.
        emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
        // Uses the callbacks' lock, so this first emission never runs during one of theirs.
        synchronized(networks) {
            val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            emitter.onNext(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false)
        }
    }.distinctUntilChanged()
}
