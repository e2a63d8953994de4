package app.feed

import app.dispatch.JackpotSseErrorHandler
import app.jackpot.JackpotFeedsDataSource
import eventstream.HttpClientHolder
import eventstream.SseClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.reactive.asFlow

/**
 * The flatMapLatest step of the jackpot feed repository (kind 2; [continuation] is unused): for the
 * latest SSE client and (gaming integrations URL, country) pair of [dataSource], the server-sent
 * events of the jackpot feed [feedId] (every feed when it is null), at the address TalbeMexFlow's
 * feed kind builds. A failed stream ends in an empty event (JackpotSseErrorHandler 6).
 */
class FeedLambda(
    private val kind: Int,
    private val continuation: Any?,
    private val feedId: String?,
    private val dataSource: JackpotFeedsDataSource,
) : suspend (Any?) -> Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Flow<Any?> {
        if (kind != 2) throw IllegalArgumentException("FeedLambda kind $kind")
        val (holder, endpoint) = value as Pair<HttpClientHolder, Pair<String, String?>>
        val (baseUrl, country) = endpoint
        val url = feedId?.let {
            baseUrl + "api/[COUNTRY_PLACEHOLDER]/jackpot-feeds/v1/stream/[ID_PLACEHOLDER]"
                .replace("[COUNTRY_PLACEHOLDER]", country ?: "")
                .replace("[ID_PLACEHOLDER]", it)
        } ?: (baseUrl + "api/[COUNTRY_PLACEHOLDER]/jackpot-feeds/v1/stream"
            .replace("[COUNTRY_PLACEHOLDER]", country ?: ""))
        val events: Flow<Any> = SseClient(holder.client).streamEvents(url, emptyMap()).asFlow()
        return events.catch(JackpotSseErrorHandler(6))
    }
}
