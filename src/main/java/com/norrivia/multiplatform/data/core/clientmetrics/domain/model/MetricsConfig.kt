/*
 * Internal metrics configuration, holding a push interval in milliseconds and the metrics it
 * defines.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.domain.model

internal data class MetricsConfig(
    val pushIntervalMillis: Int,
    val metrics: List<Metric>
)
