package sse

import app.sse.model.SseEvent
import app.sse.readSseEvents
import app.sse.retryDelay
import app.sse.sseConnect
import app.sse.updateRetry
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transform
import sseparser.SseLineParser

/**
 * Endless server-sent events stream from [urlString]: reconnects after each response or failure,
 * waiting the retry delay the server last sent (3 s until it sends one), until cancelled.
 */
fun HttpClient.pushApi(
    urlString: String,
    headers: Map<String, String>,
    sseParser: SseLineParser,
): Flow<SseEvent> {
    val retry = Ref.ObjectRef<Duration>().apply { element = 3.seconds }
    return flow<HttpResponse> { sseConnect(this@pushApi, urlString, headers) }
        .transform { response -> readSseEvents(response, sseParser) }
        .onEach { retry.updateRetry(it) }
        .retryWhen { cause, _ -> retry.retryDelay(cause) }
}
