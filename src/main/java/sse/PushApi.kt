package sse

import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import sseparser.SseEvent
import sseparser.SseLineParser

/**
 * Opens a server-sent events stream at [urlString] and emits its events until the server closes it.
 */
fun HttpClient.pushApi(
    urlString: String,
    headers: Map<String, String>,
    sseParser: SseLineParser,
): Flow<SseEvent> = flow {
    prepareGet(urlString) {
        headers.forEach { (name, value) -> header(name, value) }
        header(HttpHeaders.Accept, "text/event-stream")
    }.execute { response ->
        val channel = response.bodyAsChannel()
        val lines = flow {
            while (true) {
                emit(channel.readUTF8Line() ?: break)
            }
        }
        emitAll(sseParser.parse(lines))
    }
}
