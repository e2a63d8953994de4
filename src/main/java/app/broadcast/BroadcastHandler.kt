package app.broadcast

/** Reacts to a broadcast its receiver was registered for. */
fun interface BroadcastHandler {
    fun onBroadcastReceived()
}
