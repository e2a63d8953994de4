/*
 * Collects HTTP response metrics in memory for one response variant. configure must first set a
 * metric id other than -1, non-empty buckets and a non-empty host whitelist; until then addMetric
 * does nothing. Each accepted response is folded into the entry keyed by metric id, host id,
 * method, path and status. All entries live in one atomic list, which metrics reads and
 * clearMetrics empties.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.data.source.local

import com.norrivia.multiplatform.data.core.clientmetrics.data.mapper.NetworkClientMetricsMapper
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponseVariant
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ResultMetric
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

class NetworkClientMetricsLocalSourceImpl<T : ClientResponseVariant> : NetworkClientMetricsLocalSource<T> {
    /**
     * The whole list is replaced on each update, so a list returned by metrics is never changed
     * afterwards by this class.
     */
    private val metricsState: AtomicRef<List<ResultMetric>> = atomic(emptyList())
    /**
     * -1 means unset, and isConfigured checks for it.
     */
    private var metricId: Int = -1
    private var buckets: List<Int> = emptyList()
    private var whitelistHosts: Map<String, Int> = emptyMap()

    override fun addMetric(clientResponse: T) {
        if (!this.isConfigured) {
            return
        }

        // Map.contains checks keys, so only responses to hosts in the whitelist are recorded.
        if (!whitelistHosts.contains(clientResponse.host)) {
            return
        }

        try {
            // Both variants yield a Long, so one mapper call serves either kind.
            val duration = when (clientResponse) {
                is ClientResponseVariant.Duration -> clientResponse.duration
                is ClientResponseVariant.Size -> clientResponse.size
            }

            val host = clientResponse.host
            val method = clientResponse.method
            val path = clientResponse.path
            val status = clientResponse.status

            // update can rerun this lambda if another thread changed the list first, so the lambda
            // only builds a new list from oldVal.
            metricsState.update { oldVal ->
                val mutableVal = oldVal.toMutableList()

                val existingMetricIndex =
                    oldVal.indexOfFirst {
                        // Example: host "api" whitelisted as 3, and GET /items with status 200,
                        // matches an entry with hostId 3, GET, /items and 200, which is then
                        // replaced in place.
                        it.metricId == this.metricId &&
                            it.hostId == whitelistHosts[clientResponse.host] &&
                            it.method == clientResponse.method &&
                            it.path == clientResponse.path &&
                            it.httpStatus == clientResponse.status
                    }

                if (existingMetricIndex != -1) {
                    // The existing histogram goes to the mapper, and a null result keeps the old
                    // entry.
                    oldVal.getOrNull(existingMetricIndex)?.let { oldMetric ->
                        NetworkClientMetricsMapper.toResultMetric(
                            metricId,
                            whitelistHosts,
                            buckets,
                            duration,
                            host,
                            method,
                            path,
                            status,
                            oldMetric.histogram
                        )?.let {
                            mutableVal[existingMetricIndex] = it
                        }
                    }
                } else {
                    // A new key starts from an empty histogram and is appended, and a null mapper
                    // result adds nothing.
                    NetworkClientMetricsMapper.toResultMetric(
                        metricId,
                        whitelistHosts,
                        buckets,
                        duration,
                        host,
                        method,
                        path,
                        status,
                        emptyList()
                    )?.let {
                        mutableVal += it
                    }
                }

                mutableVal
            }
        } catch (e: Exception) {
            e.cause
        }
    }

    override fun clearMetrics() {
        metricsState.update { emptyList() }
    }

    override val metrics: List<ResultMetric>
        get() = metricsState.value

    override fun configure(metricId: Int, buckets: List<Int>, whitelistHosts: Map<String, Int>) {
        this.metricId = metricId
        this.buckets = buckets
        this.whitelistHosts = whitelistHosts
    }

    override val isConfigured: Boolean
        get() = metricId != -1 && buckets.isNotEmpty() && whitelistHosts.isNotEmpty()
}
