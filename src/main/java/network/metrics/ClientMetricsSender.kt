package network.metrics

import app.metrics.config.MetricsConfig
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the network client metrics config built from the remote config; AppModule is the one the app builds.
 */
interface ClientMetricsSender {

    /** The metrics server's config; NetworkClientMetricsViewModel hands it on to the metrics container. */
    fun observeMetricsConfig(): Flow<MetricsConfig>
}
