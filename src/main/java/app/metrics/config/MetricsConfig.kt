package app.metrics.config

/** The network client metrics config as the app's config carries it: the metrics server's base URL. */
data class MetricsConfig(val baseUrl: String)
