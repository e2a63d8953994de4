package callbacks

/**
 * Waits for a component's data and is told once it is there.
 */
fun interface PendingCallback {
    fun onReady()
}
