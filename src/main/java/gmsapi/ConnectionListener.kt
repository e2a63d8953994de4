package gmsapi

/** Told when a client connects or its connection is suspended. */
interface ConnectionListener {
    fun onConnected()

    fun onConnectionSuspended(j: Int)
}
