/*
 * Buffers analytics events in persistent storage and uploads them to the remote source in chunks
 * sized by the remote config's batch size. log skips events that shouldSendEvent rejects, stores
 * the rest, and starts a non-forced flush once the stored count reaches the batch size. Session
 * start forces a flush before logging its event, while session end logs first and then forces a
 * flush. If an upload fails, the unsent chunks go back into storage and the error is rethrown.
 */
package com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream

import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsDirectusConfig
import com.norrivia.multiplatform.data.core.analytics.data.sink.AnalyticsSink
import com.norrivia.multiplatform.data.core.analytics.data.sink.AnalyticsSinkLifecycle
import com.norrivia.multiplatform.data.core.analytics.data.sink.AnalyticsSinkLogger
import com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.model.ClickstreamConfig
import com.norrivia.multiplatform.data.core.analytics.data.source.local.PartialEvent
import com.norrivia.multiplatform.data.core.analytics.data.source.local.PersistentEventStorage
import com.norrivia.multiplatform.data.core.analytics.data.source.remote.ClickstreamAnalyticsRemoteSource
import com.norrivia.multiplatform.data.core.analytics.data.source.remote.ClickstreamAnalyticsRemoteSourceImpl
import com.norrivia.multiplatform.data.core.analytics.generated.Context
import com.norrivia.multiplatform.data.core.analytics.generated.Event
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.util.createEvent
import config.ApiConfigRegistry
import config.ConfigNotFoundException
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds
import network.HttpClientHolder

class ClickstreamAnalyticsSink internal constructor(
    private val clickstreamConfig: ClickstreamConfig,
    private val persistentStorage: PersistentEventStorage,
    private val remoteSource: ClickstreamAnalyticsRemoteSource,
) : AnalyticsSink, AnalyticsSinkLifecycle, AnalyticsSinkLogger {

    override val name: String = "Clickstream"

    /**
     * Null until the first screen view; getAndSet swaps in the new name and returns the old one in
     * one atomic step.
     */
    private val lastScreenName: AtomicRef<String?> = atomic(null)

    /**
     * Builds the remote source from the shared HTTP client.
     */
    constructor(
        clickstreamConfig: ClickstreamConfig,
        persistentStorage: PersistentEventStorage,
    ) : this(clickstreamConfig, persistentStorage, ClickstreamAnalyticsRemoteSourceImpl(HttpClientHolder.client.value))

    // Waits up to 5 seconds for the analytics config, otherwise fails with ConfigNotFoundException.
    private suspend fun batchSize() = ApiConfigRegistry.configStore
        .map { it[AnalyticsDirectusConfig::class.simpleName] }
        .filterIsInstance<AnalyticsDirectusConfig>()
        .timeout(5000.milliseconds)
        .catch { throw ConfigNotFoundException(AnalyticsDirectusConfig::class.simpleName ?: "") }
        .first()
        .eventsBatchSize

    private suspend fun sendEvents(force: Boolean) {
        val cachedEventCount = persistentStorage.count()

        // A forced call skips this threshold. For example, with 30 stored events and a batch size
        // of 50, a non-forced call returns here.
        if (cachedEventCount < batchSize() && !force) return

        val size = batchSize()
        // Storage is emptied before uploading, so events logged during the upload are not sent
        // twice. For example, 120 events with size 50 become chunks of 50, 50 and 20. chunked
        // throws IllegalArgumentException if size is not positive.
        val chunks = persistentStorage.getAndClear().chunked(size)
        chunks.forEachIndexed { index, chunk ->
            try {
                remoteSource.sendEvents(chunk.map { it.toEvent() })
            } catch (e: Throwable) {
                // If chunk 1 of the three fails, chunks 1 and 2 (70 events) are stored again.
                // Chunk 0 was already sent, so it is not restored.
                chunks.drop(index).flatten().forEach { persistentStorage.add(it) }
                throw e
            }
        }
    }

    override suspend fun startSession(context: Context) {
        // Flushes events left from earlier so the new session start begins a fresh buffer.
        sendEvents(force = true)

        log(
            createEvent(
                context,
                Events.SessionStart(
                    appPlatform = clickstreamConfig.platform.toString(),
                    deviceManufacturer = clickstreamConfig.deviceInformation.manufacturer,
                    deviceModel = clickstreamConfig.deviceInformation.model,
                    deviceOsType = clickstreamConfig.deviceInformation.osType,
                    deviceOsVersion = clickstreamConfig.deviceInformation.osVersion,
                    deviceTimezone = clickstreamConfig.deviceInformation.timezone,
                    deviceLanguage = clickstreamConfig.deviceInformation.language,
                    deviceAdvertisingId = clickstreamConfig.deviceInformation.advertisingId,
                    appCountry = context.jurisdiction.country,
                )
            )
        )
    }

    override suspend fun endSession(context: Context) {
        // Logging before the forced flush means the end event is uploaded in that same flush.
        log(createEvent(context, Events.SessionEnd()))
        sendEvents(force = true)
    }

    override suspend fun log(event: Event) {
        if (!shouldSendEvent(event)) return
        persistentStorage.add(PartialEvent(event))
        // With a batch size of 50, storing the 50th event triggers the flush.
        if (persistentStorage.count() >= batchSize()) sendEvents(force = false)
    }

    override suspend fun screenView(screenName: String, context: Context) {
        val event = Events.SessionScreenVisit(screenName)
        // Passes the previous screen name, which is null on the first visit, alongside the new
        // one.
        createEvent(context, event, lastScreenName.getAndSet(screenName)).also { log(it) }
    }
}
