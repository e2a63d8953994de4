package com.norrivia.multiplatform.data.core.clientmetrics.data.model

import com.norrivia.multiplatform.network.configuration.ApiConfiguration

/**
 * Usable wherever an ApiConfiguration is expected; baseUrl is stored as given, unchecked.
 */
data class NetworkClientMetricsApiConfiguration(
    val baseUrl: String,
    val clientMetadata: ClientMetadata
) : ApiConfiguration
