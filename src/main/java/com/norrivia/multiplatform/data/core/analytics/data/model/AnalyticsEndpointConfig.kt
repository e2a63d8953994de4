/*
 * Holds the clickstream endpoint, which may be null.
 */
package com.norrivia.multiplatform.data.core.analytics.data.model

data class AnalyticsEndpointConfig(
    val clickstream: String?,
)
