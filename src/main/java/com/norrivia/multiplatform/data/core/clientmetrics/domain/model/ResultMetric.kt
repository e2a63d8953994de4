/*
 * Serializable record linking a metric and host to an HTTP method, path, status and nested-list
 * histogram.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ResultMetric(
    val metricId: Int,
    val hostId: Int,
    val method: String,
    val path: String,
    val httpStatus: Int,
    val histogram: List<List<Int>>
)
