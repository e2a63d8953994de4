/*
 * Domain entry point that records one client response and flushes collected metrics.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.domain

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse

interface NetworkClientMetricsRepository {
    fun addMetric(clientResponse: ClientResponse)

    fun flushMetrics()
}
