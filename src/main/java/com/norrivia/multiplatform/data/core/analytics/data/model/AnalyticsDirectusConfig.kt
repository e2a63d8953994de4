package com.norrivia.multiplatform.data.core.analytics.data.model

import com.norrivia.multiplatform.network.configuration.ApiConfiguration

/**
 * Directus configuration for analytics delivery.
 */
data class AnalyticsDirectusConfig(
    val killswitch: Boolean,
    val disabledEvents: Set<String>,
    val endpoints: AnalyticsEndpointConfig,
    val eventsBatchSize: Int = 20,
) : ApiConfiguration
