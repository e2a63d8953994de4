/*
 * Internal metric definition with id, kind, name, buckets and a host-to-id whitelist.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.domain.model

internal data class Metric(
    val id: Int,
    val type: MetricType,
    val name: String,
    val buckets: List<Int>,
    val whitelistHosts: Map<String, Int>
)
