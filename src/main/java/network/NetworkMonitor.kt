package network

/**
 * Supplies the network config built from the remote config; AppModule is the one the app builds.
 */
interface NetworkMonitor
