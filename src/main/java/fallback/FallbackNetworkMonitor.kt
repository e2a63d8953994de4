package fallback

import monitor.NetworkMonitor

/** The monitor used when the connection can't be watched (no connectivity service or no permission): always online. */
class FallbackNetworkMonitor(private val kind: Int) : NetworkMonitor {
    override fun isOnline(): Boolean = true

    override fun shutdown() {}
}
