/*
 * Collects a duration sample and a size sample for each HTTP response into two local sources and
 * pushes them to a remote endpoint on a timer. addMetric works on a background scope: it
 * configures each local source from a remotely fetched metrics config, records both samples under
 * the mutex, then starts a ticker job once samples and a loaded config exist. Each tick or
 * flushMetrics call maps both sources into one body, sends it, then clears both sources and
 * cancels the ticker. The mutex guards the sources and pushTimerJob, which are shared by
 * addMetric, ticks and flushes.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.data

import com.norrivia.multiplatform.data.core.clientmetrics.data.mapper.NetworkClientMetricsMapper
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.local.NetworkClientMetricsLocalSource
import com.norrivia.multiplatform.data.core.clientmetrics.data.source.remote.NetworkClientMetricsRemoteSource
import com.norrivia.multiplatform.data.core.clientmetrics.domain.NetworkClientMetricsRepository
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponse
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ClientResponseVariant
import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.MetricType
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sharing.createLazyStateFlow
import ticker.PushState

/**
 * Sentinel for a missing push interval, which makes schedulePushTimer return without starting a
 * ticker.
 */
private const val INVALID_TICK = -1L

public class NetworkClientMetricsRepositoryImpl(
    private val remoteSource: NetworkClientMetricsRemoteSource,
    private val durationLocalSource: NetworkClientMetricsLocalSource<ClientResponseVariant.Duration>,
    private val sizeLocalSource: NetworkClientMetricsLocalSource<ClientResponseVariant.Size>,
    private val tickerUtil: PushState,
    externalScope: CoroutineScope,
) : NetworkClientMetricsRepository {
    /**
     * Kotlin's Mutex is not reentrant, so reset() takes no lock itself and relies on sendMetrics
     * already holding it.
     */
    private val mutex = Mutex()
    /**
     * A SupervisorJob keeps one failed child, such as a failed send, from cancelling the other
     * launched jobs.
     */
    private val job = SupervisorJob()
    private val backgroundScope = CoroutineScope(Dispatchers.Default + job)

    /**
     * The remote config is requested only when the flow is first collected, and it is shared in
     * externalScope.
     */
    private val metricsConfigFlow = flow {
        emit(remoteSource.getConfig().toMetricsConfig())
    }
        // a failed config request leaves the flow without a value
        .catch {}
        .distinctUntilChanged()
        .createLazyStateFlow(externalScope)

    /**
     * Maps to null when the config has no HTTP_DURATION entry, and then the duration source is not
     * configured.
     */
    private val httpMetricDurationConfig = metricsConfigFlow
        .map { config ->
            config.metrics.find { it.type == MetricType.HTTP_DURATION }
        }
        .distinctUntilChanged()
        .createLazyStateFlow(externalScope)

    private val httpMetricSizeConfig = metricsConfigFlow
        .map { config ->
            config.metrics.find { it.type == MetricType.HTTP_SIZE }
        }
        .distinctUntilChanged()
        .createLazyStateFlow(externalScope)

    private var pushTimerJob: Job? = null

    private var localSourceJob: Job? = null

    /**
     * When this runs from a tick, it cancels the ticker job that is running it. Clearing the field
     * lets the next addMetric start a fresh ticker.
     */
    private fun reset() {
        pushTimerJob?.cancel()
        pushTimerJob = null

        durationLocalSource.clearMetrics()
        sizeLocalSource.clearMetrics()
    }

    private fun ClientResponse.toDurationResponse() = ClientResponseVariant.Duration(
        host,
        method,
        path,
        status,
        duration.toLong(),
    )

    /**
     * A response without a size is recorded as 0 bytes.
     */
    private fun ClientResponse.toSizeResponse() = ClientResponseVariant.Size(
        host,
        method,
        path,
        status,
        size ?: 0L,
    )

    override fun addMetric(clientResponse: ClientResponse) {
        backgroundScope.launch {
            // This is read once, so while an earlier configure job is still active, neither source
            // starts another one.
            val configPending = localSourceJob?.isActive == true
            if (!durationLocalSource.isConfigured && !configPending) {
                // If both sources are unconfigured, the size launch below overwrites this
                // reference, so localSourceJob tracks only the last job.
                localSourceJob = backgroundScope.launch {
                    // first() suspends until the shared config has a value, and a null entry skips
                    // configuration.
                    httpMetricDurationConfig.first()?.let { httpMetricDurationConfig ->
                        durationLocalSource.configure(
                            httpMetricDurationConfig.id,
                            httpMetricDurationConfig.buckets,
                            httpMetricDurationConfig.whitelistHosts,
                        )
                    }
                }
            }

            if (!sizeLocalSource.isConfigured && !configPending) {
                localSourceJob = backgroundScope.launch {
                    httpMetricSizeConfig.first()?.let { httpMetricSizeConfig ->
                        sizeLocalSource.configure(
                            httpMetricSizeConfig.id,
                            httpMetricSizeConfig.buckets,
                            httpMetricSizeConfig.whitelistHosts,
                        )
                    }
                }
            }

            // Both samples are added together under the lock, so a concurrent send never sees one
            // without the other.
            mutex.withLock {
                durationLocalSource.addMetric(clientResponse.toDurationResponse())
                sizeLocalSource.addMetric(clientResponse.toSizeResponse())
            }
            scheduleTimerIfNeeded()
        }
    }

    private suspend fun scheduleTimerIfNeeded() {
        // For example, samples in only the size source are still enough to schedule a push.
        if (durationLocalSource.metrics.isNotEmpty() || sizeLocalSource.metrics.isNotEmpty()) {
            // only the already loaded config is used; nothing is scheduled until it has arrived
            if (!metricsConfigFlow.replayCache.firstOrNull()?.metrics.isNullOrEmpty()) {
                // A config without pushIntervalMillis yields INVALID_TICK, so no timer starts.
                val pushInterval = metricsConfigFlow.replayCache.firstOrNull()
                    ?.pushIntervalMillis
                    ?.toLong()
                    ?: INVALID_TICK
                schedulePushTimer(pushInterval)
            }
        }
    }

    private suspend fun schedulePushTimer(interval: Long) {
        if (interval == INVALID_TICK) return

        mutex.withLock {
            // This null check under the lock keeps at most one ticker job running.
            if (pushTimerJob == null) {
                pushTimerJob = backgroundScope.launch {
                    tickerUtil.tickerFlow(interval).collect {
                        sendMetrics()
                    }
                }
            }
        }
    }

    /**
     * Holding the lock keeps both sources stable while the body is built and sent. The finally
     * block clears them even when a non-IO exception propagates.
     */
    private suspend fun sendMetrics() {
        mutex.withLock {
            try {
                if (
                    durationLocalSource.metrics.isNotEmpty() ||
                    sizeLocalSource.metrics.isNotEmpty()
                ) {
                    val body = NetworkClientMetricsMapper.toResultMetrics(
                        durationLocalSource.metrics,
                        sizeLocalSource.metrics,
                    )
                    remoteSource.sendMetrics(body)
                }
            } catch (e: IOException) {
                // sending failed; the collected metrics are dropped by reset()
            } finally {
                reset()
            }
        }
    }

    /**
     * Returns at once, and the send and clear happen later on the background scope.
     */
    override fun flushMetrics() {
        backgroundScope.launch {
            sendMetrics()
        }
    }
}
