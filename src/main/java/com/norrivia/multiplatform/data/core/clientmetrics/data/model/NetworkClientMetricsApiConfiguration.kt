package com.norrivia.multiplatform.data.core.clientmetrics.data.model

import config.NetworkConfiguration

/**
 * Usable wherever a NetworkConfiguration is expected; baseUrl is stored as given, unchecked.
 */
data class NetworkClientMetricsApiConfiguration(
    val baseUrl: String,
    val clientMetadata: ClientMetadata
) : NetworkConfiguration
