package com.norrivia.multiplatform.data.core.clientmetrics.data.source.local

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponseVariant
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ResultMetric

/**
 * Collects the histograms of one metric; responses are only recorded once configure has run.
 */
interface NetworkClientMetricsLocalSource<T : ClientResponseVariant> {
    val metrics: List<ResultMetric>

    val isConfigured: Boolean

    fun addMetric(clientResponse: T)

    fun clearMetrics()

    fun configure(metricId: Int, buckets: List<Int>, whitelistHosts: Map<String, Int>)
}
