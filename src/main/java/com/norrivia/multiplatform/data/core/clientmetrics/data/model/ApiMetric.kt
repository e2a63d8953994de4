/*
 * Serializable client metric definition as received. Bucket bounds may arrive as buckets,
 * buckets_ms or buckets_bytes, and the host-to-id map as whitelist_hosts. toMetric copies every
 * field into the domain Metric and converts the type.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.data.model

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.Metric
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class ApiMetric(
val id: Int,
val type: ApiMetricType,
val name: String,
@JsonNames("buckets_ms", "buckets_bytes")
val buckets: List<Int>,
@SerialName("whitelist_hosts")
val whitelistHosts: Map<String, Int>,
) {
internal fun toMetric(): Metric {
  return Metric(
    id = id,
    type = type.toMetricType(),
    name = name,
    buckets = buckets,
    whitelistHosts = whitelistHosts
  )
}
}
