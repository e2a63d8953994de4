package monitor

/** Watches the device's network connection. */
interface NetworkMonitor {
    /** Whether the device is online now. */
    fun isOnline(): Boolean

    /** Stops watching. */
    fun shutdown()
}
