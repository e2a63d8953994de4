/*
 * Reads the metrics configuration from JSON (keys push_interval_ms and metrics) and turns it into
 * the domain MetricsConfig by converting each ApiMetric through its own toMetric.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.data.model

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.Metric
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.MetricsConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiMetricsConfig(
    @SerialName("push_interval_ms")
    val pushIntervalMillis: Int,
    @SerialName("metrics")
    val apiMetrics: List<ApiMetric>
) {
    internal fun toMetricsConfig(): MetricsConfig {
        // Metrics keep their order, and an empty list gives an empty domain list.
        val metrics: List<Metric> = apiMetrics.map { it.toMetric() }
        return MetricsConfig(pushIntervalMillis, metrics)
    }
}
