/*
 * Reads the body line by line until the channel closes, emitting each line the parser turns into
 * an event; lines it maps to null are skipped.
 */
package app.sse

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.flow.FlowCollector
import app.sse.model.SseEvent
import sseparser.SseLineParser

suspend fun FlowCollector<SseEvent>.readSseEvents(
    response: HttpResponse,
    defaultParser: SseLineParser,
) {
    val channel = response.bodyAsChannel()
    while (!channel.isClosedForRead) {
        val line = channel.readUTF8Line() ?: continue
        val event = defaultParser.parse(line) ?: continue
        emit(event)
    }
}
