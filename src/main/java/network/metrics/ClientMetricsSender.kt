package network.metrics

/**
 * Supplies the network client metrics config built from the remote config; AppModule is the one the app builds.
 */
interface ClientMetricsSender
