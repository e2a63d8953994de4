package connection

/** Who is told when the device's network connection comes or goes. */
fun interface ConnectionType {
    fun onConnectivityChange(isOnline: Boolean)
}
