/*
 * Suspend calls that fetch the metrics config and send a serialized metrics body.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.data.source.remote

import com.norrivia.multiplatform.data.core.clientmetrics.data.model.ApiMetricsConfig

interface NetworkClientMetricsRemoteSource {
    suspend fun getConfig(): ApiMetricsConfig

    suspend fun sendMetrics(body: String)
}
